/*
 * Abstract data binding that gathers two buttons, five images and two text views of a layout, plus
 * an ItemListener variable for the concrete subclass. inflate creates the concrete
 * PaymentSuccessBinding from a parentless inflation, so the caller attaches and sizes the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.miveza.esimcarrierapp.R;

import qrcode.ItemListener;

public abstract class ButtonImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_LOCAL_FIELDS;
    public final Button buttonPrimary;
    public final AppCompatButton buttonSecondary;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Starts null. There is no setter in this class, so it is assigned directly.
     */
    public ItemListener listener;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public ButtonImageBinding(Object obj, View view, Button button, AppCompatButton appCompatButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.buttonPrimary = button;
        this.buttonSecondary = appCompatButton;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView5;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Inflates bottom_sheet_qr_details.xml into its data binding, PaymentSuccessBinding.
     */
    public static ButtonImageBinding inflate(LayoutInflater inflater) {
        return new PaymentSuccessBinding(inflater.inflate(R.layout.bottom_sheet_qr_details, null, false));
    }
}
