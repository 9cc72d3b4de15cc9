/*
 * Declares the views and the consumption variable of the consumption-details sheet and creates its
 * binding. inflate hands the inflated root to BundleUsageBindingImpl, whose constructor maps the
 * views and schedules the first bind; callers then supply data through setConsumption.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse;

public abstract class BundleUsageBinding extends androidx.databinding.ViewDataBinding {
    public BundleConsumptionResponse consumption;
    public final CircularProgressBar progressBar;
    public final ImageView iconImage;
    public final TextView usedText;
    public final TextView allocatedText;

    public BundleUsageBinding(Object obj, View view, CircularProgressBar circularProgressBar, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.progressBar = circularProgressBar;
        this.iconImage = imageView;
        this.usedText = textView;
        this.allocatedText = textView2;
    }

    /**
     * BundleUsageBindingImpl stores the value, marks it dirty and requests a rebind, so the views
     * change on the next bind pass, not at once.
     */
    public abstract void setConsumption(BundleConsumptionResponse consumption);

    /**
     * Inflates bottom_sheet_consumption_details.xml into its data binding, BundleUsageBindingImpl.
     */
    public static BundleUsageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the bare root is returned, so the caller must
        // add binding.getRoot() to a container itself.
        return new BundleUsageBindingImpl(inflater.inflate(R.layout.bottom_sheet_consumption_details, null, false));
    }
}
