/*
 * View binding for a row with a button, an image and a text view inside a ConstraintLayout. It
 * only holds references, and getRoot hands back the container passed first to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextItemBinding implements ViewBinding {
    public final Button button;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;

    public ButtonTextItemBinding(ConstraintLayout constraintLayout, ImageView imageView2, Button button2, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.button = button2;
        this.textView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
