/*
 * Holds the views of the one-time-code screen (a button, an icon, a code entry view and three
 * texts) and its OtpViewModel variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpViewModel;
import com.mukeshsolanki.OtpView;

public abstract class OtpBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    public final OtpView otpView;
    public OtpViewModel viewModel;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView subtitleText;

    public OtpBinding(Object obj, View view, Button button, ImageView imageView, OtpView otpView, TextView textView, TextView textView2, TextView textView3) {
        // Passes 2 as the field count, where the other bindings here pass 0.
        super(obj, view, 2);
        this.actionButton = button;
        this.iconImage = imageView;
        this.otpView = otpView;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.subtitleText = textView3;
    }
}
