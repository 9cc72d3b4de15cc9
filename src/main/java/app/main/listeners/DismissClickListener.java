package app.main.listeners;

import android.view.View;

import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog;
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity;

/**
 * Click handler for the purchase bottom sheet.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final MaterialBottomSheetDialog dialogFragment;
    public final MainActivity activity;

    public DismissClickListener(MaterialBottomSheetDialog dialogFragment, MainActivity activity) {
        this.dialogFragment = dialogFragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MaterialBottomSheetDialog dialogFragment = this.dialogFragment;
        MainActivity activity = this.activity;
        // The sheet is closed before the activity is told, so onPurchaseModalClosed runs after
        // the sheet has been dismissed.
        dialogFragment.dismiss();
        activity.onPurchaseModalClosed();
    }
}
