/*
 * Abstract data binding for a bundle card. It holds final references to the layout's two
 * containers, four icons, an Epoxy list and nine text views, plus two bound variables, active and
 * activeBundle. A concrete subclass supplies every view through the constructor. inflate builds
 * that subclass from a layout with no parent, so the caller must attach the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.ActiveBundle;

public abstract class ActiveBundleBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Count of observable local fields. It is 0, matching the 0 passed to the superclass
     * constructor, so no field of this binding is watched for changes.
     */
    public static final int NO_LOCAL_FIELDS;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout detailsLayout;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final EpoxyRecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dataText;
    public final TextView validityText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView countryText;
    public final TextView expiryText;
    public final TextView detailText;
    public final ConstraintLayout tvConsumptionDetails;

    /**
     * Bound variables that both start null. active is a boxed Boolean, so null stays distinct from
     * false.
     */
    public Boolean active;
    public ActiveBundle activeBundle;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public ActiveBundleBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, EpoxyRecyclerView epoxyRecyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, ConstraintLayout tvConsumptionDetails) {
        // The last argument tells ViewDataBinding that no local fields are observed. The component
        // object is passed through unchanged.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.detailsLayout = constraintLayout2;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.iconThird = imageView3;
        this.iconFourth = imageView4;
        this.recyclerView = epoxyRecyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dataText = textView3;
        this.validityText = textView4;
        this.priceText = textView5;
        this.statusText = textView6;
        this.countryText = textView7;
        this.expiryText = textView8;
        this.detailText = textView9;
        this.tvConsumptionDetails = tvConsumptionDetails;
    }

    /**
     * Inflates activity_top_up.xml into its data binding, BundleDetailBinding.
     */
    public static ActiveBundleBinding inflate(LayoutInflater inflater) {
        // A null root with false gives the inflated view no layout params from a parent, so
        // whoever adds it to a container decides its size.
        return new BundleDetailBinding(inflater.inflate(R.layout.activity_top_up, null, false));
    }
}
