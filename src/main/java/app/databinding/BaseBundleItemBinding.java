/*
 * Abstract holder for a bundle list item's views, filled by one of two constructors that match two
 * layouts. In one, the trailing icon, container, divider and selection marker are TextViews; in
 * the other they are an ImageView, a ConstraintLayout and a plain View, with no selection marker.
 * The fields are typed loosely (View, Object) so either layout fits, and no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBundleItemBinding extends ViewDataBinding {
    public BaseBundleItemBinding(Object _bindingComponent, View _root, ImageView icon, TextView titleText,
             TextView subtitleText, TextView priceText, TextView detailText, TextView trailIcon, TextView container,
             TextView divider, TextView selectedIcon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.trailingIcon = trailIcon;
        this.container = container;
        this.divider = divider;
        this.selectedItem = selectedIcon;
    }

    /**
     * This constructor leaves selectedItem null, and its order puts trailIcon and container before
     * the texts, unlike the first one, so arguments must follow this order.
     */
    public BaseBundleItemBinding(Object _bindingComponent, View _root, ImageView icon, ImageView trailIcon,
            ConstraintLayout container, TextView titleText, TextView subtitleText, TextView priceText, TextView detailText,
            View divider) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.trailingIcon = trailIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.divider = divider;
    }

    public final ImageView icon;

    public final TextView detailText;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final View trailingIcon;

    public final View container;

    public final View divider;

    public Object selectedItem;

    public Object dataItem;
}
