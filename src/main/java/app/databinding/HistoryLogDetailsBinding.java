/*
 * Abstract data binding for a layout with two buttons, five images and two text views, carrying
 * one HistoryLogDetailsResponse variable. Reads go through getHistoryLogDetails, which returns the
 * stored field. Writes go through the abstract setter that the concrete subclass implements.
 * inflate builds PaymentSuccessBindingImpl from a parentless inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse;

public abstract class HistoryLogDetailsBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_LOCAL_FIELDS;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final TextView textFirst;
    public final TextView textSecond;

    /**
     * Backing value for the getter, null until set. It is public, so a direct write bypasses
     * whatever the setter does.
     */
    public HistoryLogDetailsResponse mHistoryLogDetails;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public HistoryLogDetailsBinding(Object obj, View view, Button button, Button button2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.buttonFirst = button;
        this.buttonSecond = button2;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView5;
        this.textFirst = textView;
        this.textSecond = textView2;
    }

    public HistoryLogDetailsResponse getHistoryLogDetails() {
        return mHistoryLogDetails;
    }

    public abstract void setHistoryLogDetails(HistoryLogDetailsResponse historylogdetailsresponse);

    /**
     * Inflates bottom_sheet_payment_successful.xml into its data binding, PaymentSuccessBindingImpl.
     */
    public static HistoryLogDetailsBinding inflate(LayoutInflater inflater) {
        return new PaymentSuccessBindingImpl(inflater.inflate(R.layout.bottom_sheet_payment_successful, null, false));
    }
}
