/*
 * View binding holding an image and a text view under a ConstraintLayout root. The constructor
 * stores the three views and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextConstraintBinding implements ViewBinding {
    public final ImageView imageView;
    public final TextView textView;
    public final ConstraintLayout rootLayout;

    public ImageTextConstraintBinding(ConstraintLayout constraintLayout, ImageView imageView2, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
