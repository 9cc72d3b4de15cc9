/*
 * Enables the binding's primary button only while the watched text is non-empty.
 */
package app.wallet.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import app.databinding.RootHolder;

public final class ButtonEnablingTextWatcher implements TextWatcher {
    public final RootHolder binding;

    public ButtonEnablingTextWatcher(RootHolder binding) {
        this.binding = binding;
    }

    /**
     * After each edit, any length above zero enables the button and zero disables it; typing "a"
     * gives length 1 and enables it. primaryView must be a Button, or the cast throws.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        ((Button) binding.primaryView).setEnabled(String.valueOf(s).length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
