/*
 * Text watcher for the plan details bottom sheet that updates its submit controls after each edit.
 * Mode 0 sets the included button's enabled state from the text length. Any other mode delegates
 * to ContractsKt.updateSubmitEnabled. The other two TextWatcher callbacks do nothing.
 */
package app.weldebex;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

import com.miveza.esimcarrierapp.ui.core.contracts.ContractsKt;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.PlanDetailsBottomSheet;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final PlanDetailsBottomSheet screen;

    public SearchTextWatcher(PlanDetailsBottomSheet planDetailsBottomSheet, int i2) {
        this.mode = i2;
        this.screen = planDetailsBottomSheet;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // the apply button is only enabled while a code is entered
                ((AppCompatButton) this.screen.getBinding().includedBinding.button).setEnabled(String.valueOf(editable).length() > 0);
                return;
            default:
                // This path passes only the binding, not the edited text, to the helper.
                ContractsKt.updateSubmitEnabled(this.screen.getBinding());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
