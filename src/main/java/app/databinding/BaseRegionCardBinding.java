package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.i_2;

/**
 * Shared by region card layouts whose views differ. The fields are typed Object so that an
 * ImageView or a CardView can fill contentView.
 */
public abstract class BaseRegionCardBinding extends i_2 {
    public Object contentView;
    public Object labelView;

    public BaseRegionCardBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }

    /**
     * labelView stays null when this constructor is used.
     */
    public BaseRegionCardBinding(Object _bindingComponent, View _root, ImageView contentView) {
        super(0, _root, _bindingComponent);
        this.contentView = contentView;
    }

    public BaseRegionCardBinding(Object _bindingComponent, View _root, CardView contentView, TextView labelView) {
        super(0, _root, _bindingComponent);
        this.contentView = contentView;
        this.labelView = labelView;
    }
}
