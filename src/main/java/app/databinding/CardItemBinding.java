/*
 * Holds the views of card layouts with a data object and a callback variable. The two constructors
 * map different view sets onto the same fields, so the real types of secondaryView and badgeView
 * depend on which constructor built the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.Function;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
    public Object itemData;
    public Function itemModel;
    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final View secondaryView;
    public final View badgeView;
    public Object subtitleText;
    public Object footerView;

    /**
     * In the image form, secondaryView is a second CardView and badgeView a second ImageView,
     * while subtitleText and footerView stay null.
     */
    public CardItemBinding(Object obj, View view, CardView cardView, CardView cardView2, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.secondaryView = cardView2;
        this.iconImage = imageView;
        this.badgeView = imageView2;
        this.titleText = textView;
    }

    /**
     * In the text form, secondaryView and badgeView are TextViews, and subtitleText and footerView
     * hold a fourth TextView and an extra view, typed Object so readers must cast.
     */
    public CardItemBinding(Object obj, View view, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.iconImage = imageView;
        this.titleText = textView;
        this.secondaryView = textView2;
        this.badgeView = textView3;
        this.subtitleText = textView4;
        this.footerView = view2;
    }
}
