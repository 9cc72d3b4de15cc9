/*
 * Abstract binding for the sign-in form: a submit button, a remember-me checkbox, an email field,
 * a logo and two text views, plus a SignInViewModel field. inflate builds the concrete
 * SignInFormBinding from fragment_signin without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel;

public abstract class BaseSignInBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button submitButton;
    public final MaterialCheckBox rememberCheckBox;
    public final EditText emailField;
    public final ImageView logo;
    public final TextView titleText;
    public final TextView subtitleText;

    public SignInViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseSignInBinding(Object _bindingComponent, View _root, Button submitButton, MaterialCheckBox rememberCheckBox,
                                EditText emailField, ImageView logo, TextView titleText, TextView subtitleText) {
        // The 4 is the count of observable fields this binding tracks, where the simpler bindings
        // pass zero.
        super(_bindingComponent, _root, 4);
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.emailField = emailField;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static BaseSignInBinding inflate(LayoutInflater inflater) {
        return new SignInFormBinding(inflater.inflate(R.layout.fragment_signin, null, false));
    }
}
