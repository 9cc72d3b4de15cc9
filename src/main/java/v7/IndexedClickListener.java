package v7;

import android.view.View;

import com.miveza.esimcarrierapp.ui.pages.main.MainActivity;

/**
 * Click listener whose kind selects the action on its target. Kind 7 is the "RESTART" action of
 * MainActivity's update-downloaded snackbar: it completes the downloaded flexible update.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                ((MainActivity) this.target).appUpdateManager.completeUpdate();
                break;
            default:
                break;
        }
    }
}
