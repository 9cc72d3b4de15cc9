package app.ui.injection;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse;
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileFragment;
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel;

import app.databinding.RootHolder;
import checks.ArgChecks;

/**
 * On every keystroke, button state follows ArgChecks.equalsSafe of the saved email and the typed
 * text.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final RootHolder binding;
    public final ProfileFragment fragment;

    public EmailTextWatcher(RootHolder binding, ProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The binding must hold a Button in inputField, or this cast throws.
        Button button = (Button) binding.inputField;
        UserInfoResponse user = ((ProfileViewModel) fragment.viewModelLazy.getValue()).getUserInfo();
        // Missing user info yields a null saved email, which is compared as is.
        String savedEmail = user != null ? user.getEmail() : null;
        button.setEnabled(ArgChecks.equalsSafe(savedEmail, String.valueOf(charSequence)));
    }
}
