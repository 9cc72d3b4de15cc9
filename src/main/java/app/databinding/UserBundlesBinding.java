/*
 * Abstract data binding for a bundle card in a list. It holds a card, two icons, a container, ten
 * text views and a divider, plus the data and handlers the card is bound with. The variables are
 * public fields with no setters in this class, so they start null and are assigned directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

public abstract class UserBundlesBinding extends androidx.databinding.ViewDataBinding {
    public final CardView cardView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dataText;
    public final TextView validityText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView countryText;
    public final TextView expiryText;
    public final TextView detailText;
    public final TextView noteText;
    public final View divider;

    /**
     * The item shown by the card and its bundle state. Both may be null before assignment.
     */
    public UserBundlesResponse dataModel;
    public MyESimBundleState bundleState;
    /**
     * Three handlers receive the whole UserBundlesResponse; callbackThird takes a String instead.
     */
    public kotlin.jvm.functions.Function1<UserBundlesResponse, kotlin.Unit> callbackFirst;
    public kotlin.jvm.functions.Function1<UserBundlesResponse, kotlin.Unit> callbackSecond;
    public kotlin.jvm.functions.Function1<String, kotlin.Unit> callbackThird;
    public kotlin.jvm.functions.Function1<UserBundlesResponse, kotlin.Unit> callbackFourth;
    /**
     * Boxed position of the item, null until assigned.
     */
    public Integer position;

    public UserBundlesBinding(Object obj, View view, CardView cardView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2) {
        // No observable local fields, so edits inside dataModel do not by themselves mark the
        // binding dirty.
        super(obj, view, 0);
        this.cardView = cardView;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dataText = textView3;
        this.validityText = textView4;
        this.priceText = textView5;
        this.statusText = textView6;
        this.countryText = textView7;
        this.expiryText = textView8;
        this.detailText = textView9;
        this.noteText = textView10;
        this.divider = view2;
    }

}
