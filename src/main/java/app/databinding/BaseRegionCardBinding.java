/*
 * Abstract binding with two loosely typed view slots, filled by one of three constructors: one
 * with no views, one with an ImageView as content, or one with a CardView as content and a
 * TextView as label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRegionCardBinding extends ViewDataBinding {
    public Object contentView;
    public Object labelView;

    /**
     * The root comes first here, unlike the other two constructors, and both slots stay null.
     */
    public BaseRegionCardBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public BaseRegionCardBinding(Object _bindingComponent, View _root, ImageView contentView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }

    public BaseRegionCardBinding(Object _bindingComponent, View _root, CardView contentView, TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
        this.labelView = labelView;
    }
}
