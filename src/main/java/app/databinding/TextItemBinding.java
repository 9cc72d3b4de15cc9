package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.RootBinding;

/**
 * Holds a constraint root and one TextView; getRoot returns the root layout.
 */
public final class TextItemBinding implements RootBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public TextItemBinding(ConstraintLayout constraintLayout, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
