/*
 * View binding that keeps a ConstraintLayout root with an image, a text view and an Epoxy list.
 * The constructor stores them as passed and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerCardBinding implements ViewBinding {
    public final ImageView imageView;
    public final EpoxyRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public RecyclerCardBinding(ConstraintLayout constraintLayout, ImageView imageView2, EpoxyRecyclerView epoxyRecyclerView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.recyclerView = epoxyRecyclerView;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
