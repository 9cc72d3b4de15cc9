package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.i_2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel;

/**
 * Sign-in base binding. Unlike the other bases it passes 4 to the superclass and holds a
 * SignInViewModel variable.
 */
public abstract class BaseSignInBinding extends i_2 {
    public static final int DEFAULT_VALUE;
    public final Button submitButton;
    public final MaterialCheckBox rememberCheckBox;
    public final EditText emailField;
    public final ImageView logo;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * This constructor does not set it, so it is null until assigned.
     */
    public SignInViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseSignInBinding(Object _bindingComponent, View _root, Button submitButton, MaterialCheckBox rememberCheckBox,
                                EditText emailField, ImageView logo, TextView titleText, TextView subtitleText) {
        super(4, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.emailField = emailField;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
