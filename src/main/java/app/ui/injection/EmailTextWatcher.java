/*
 * Keeps the delete button of the delete-account bottom sheet in step with what the user types.
 * Each text change reads the saved email again through the profile fragment's view model.
 */
package app.ui.injection;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse;
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileFragment;
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel;

import com.miveza.esimcarrierapp.databinding.BottomSheetDeleteAccountBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * On every keystroke, button state follows Intrinsics.areEqual of the saved email and the typed
 * text.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final BottomSheetDeleteAccountBinding binding;
    public final ProfileFragment fragment;

    public EmailTextWatcher(BottomSheetDeleteAccountBinding binding, ProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Nothing happens here or in beforeTextChanged; all of the work is done in onTextChanged.
     */
    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Button button = (Button) binding.btnDelete;
        // The user info is read again on every keystroke, so a profile that loads after the
        // watcher is attached is still picked up.
        UserInfoResponse user = ((ProfileViewModel) fragment.getProfileViewModel()).getUserInfo();
        String savedEmail = user != null ? user.getEmail() : null;
        // When no user info is loaded, savedEmail is null and areEqual(null, text) is false for
        // any text, so the button stays disabled.
        button.setEnabled(Intrinsics.areEqual(savedEmail, String.valueOf(charSequence)));
    }
}
