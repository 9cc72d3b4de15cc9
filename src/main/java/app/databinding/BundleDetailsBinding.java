/*
 * Abstract data binding for a details sheet. It collects a button, a checkbox, an edit field, an
 * expandable section, a card, two icons, two containers, an Epoxy list, nine text views and the
 * binding of an included no-network layout. Three variables, position, title and bundleDetails,
 * feed the binding. position and title change through the abstract setters, while bundleDetails is
 * a plain public field with no setter here. inflate returns the concrete PlanDetailsBindingImpl
 * for a parentless layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse;
import com.dalbera.views.expandable.Expandable;
import com.miveza.esimcarrierapp.R;

public abstract class BundleDetailsBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_LOCAL_FIELDS;
    /**
     * Bound variables that start null until assigned.
     */
    public Integer position;
    public String title;
    public BundleDetailsResponse bundleDetails;
    public final AppCompatButton actionButton;
    public final MaterialCheckBox checkBox;
    /**
     * Binding of the nested layout, so callers reach its views through its own fields instead of
     * looking them up again.
     */
    public final NoNetworkDialogBinding includedBinding;
    public final EditText editText;
    public final Expandable expandable;
    public final CardView cardView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ConstraintLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final EpoxyRecyclerView recyclerView;
    public final TextView usageText;
    public final TextView dataText;
    public final TextView validityText;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView countryText;
    public final TextView expiryText;
    public final TextView detailText;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public BundleDetailsBinding(Object obj, View view, AppCompatButton appCompatButton, MaterialCheckBox materialCheckBox, NoNetworkDialogBinding includedLayout, EditText editText, Expandable expandable, CardView cardView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, LinearLayout linearLayout, EpoxyRecyclerView epoxyRecyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // No observable local fields are registered, so changes made inside the bound objects are
        // not tracked by this binding.
        super(obj, view, 0);
        this.actionButton = appCompatButton;
        this.checkBox = materialCheckBox;
        this.includedBinding = includedLayout;
        this.editText = editText;
        this.expandable = expandable;
        this.cardView = cardView;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.contentLayout = constraintLayout;
        this.detailsLayout = linearLayout;
        this.recyclerView = epoxyRecyclerView;
        this.usageText = textView;
        this.dataText = textView2;
        this.validityText = textView3;
        this.priceText = textView4;
        this.nameText = textView5;
        this.statusText = textView6;
        this.countryText = textView7;
        this.expiryText = textView8;
        this.detailText = textView9;
    }

    /**
     * Inflates bottom_sheet_plan_details.xml into its data binding, PlanDetailsBindingImpl.
     */
    public static BundleDetailsBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent, so the returned root has no layout params until it
        // is attached.
        return new PlanDetailsBindingImpl(inflater.inflate(R.layout.bottom_sheet_plan_details, null, false));
    }

    /**
     * Implemented by the concrete subclass. The boxed Integer type lets callers pass null.
     */
    public abstract void setPosition(Integer num);

    public abstract void setTitle(String str);
}
