/*
 * Dialog click listener for camera permission handling, where the index given at construction
 * fixes the action. Index 0 makes a call through the activity and then opens the app settings, 1
 * passes the activity to a static method on its class, and any other index requests the camera
 * permission again.
 */
package app.scan.camera;

import android.content.DialogInterface;

import checks.ArgChecks;

import com.stripe.android.camera.CameraPermissionCheckingActivity;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final CameraPermissionCheckingActivity activity;
    public final int which;

    public CameraPermissionDialogListener(CameraPermissionCheckingActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        // The button argument n that comes from the dialog is not read; only the constructor index
        // chooses the branch.
        int which = this.which;
        CameraPermissionCheckingActivity activity = this.activity;
        switch (which) {
            case 0:
                ArgChecks.checkNotNull(activity, "this$0");
                ((com.stripe.android.core.storage.a) activity.p()).a(false);
                activity.openAppSettings();
                return;
            case 1:
                CameraPermissionCheckingActivity.o(activity);
                return;
            default:
                ArgChecks.checkNotNull(activity, "this$0");
                activity.requestCameraPermission();
                return;
        }
    }
}
