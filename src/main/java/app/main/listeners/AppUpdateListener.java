/*
 * Reacts to Play install-state changes for MainActivity. Only status 11 triggers anything. For
 * that status the activity's stored AppUpdateInfo decides the response: it offers a restart
 * snackbar when the flexible flow is allowed, and it relaunches the app when the immediate flow is
 * allowed.
 */
package app.main.listeners;

import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import com.google.android.material.snackbar.Snackbar;

import v7.IndexedClickListener;

public final class AppUpdateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity activity = this.activity;
        // Every status other than 11 falls through both checks and does nothing.
        int status = state.installStatus();
        // Status 11: the update has been downloaded.
        if (status == 11) {
            // activity.appUpdateInfo must already be set when status 11 arrives, or this
            // dereference fails.
            AppUpdateInfo appUpdateInfo = activity.appUpdateInfo;
            // In the flexible flow the user restarts from the snackbar action.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                Snackbar snackbar = Snackbar.make(activity.getBinding().root, activity.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
                // The action's click handling comes from IndexedClickListener, built with index 7
                // and the activity.
                snackbar.setAction("RESTART", new IndexedClickListener(7, activity));
                snackbar.show();
            }
        }
        // This check is separate from the one above. When both FLEXIBLE and IMMEDIATE are allowed,
        // the snackbar is shown and then the activity is restarted at once.
        if (status == 11) {
            AppUpdateInfo appUpdateInfo = activity.appUpdateInfo;
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Restarts the app in a fresh task.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so only the freshly started MainActivity remains.
                activity.finishAffinity();
            }
        }
    }
}
