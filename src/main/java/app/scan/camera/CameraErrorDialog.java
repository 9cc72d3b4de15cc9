/*
 * Shows a camera failure to the user as a dialog built on the scan activity's context.
 * showCameraError picks the camera-open message and passes it to showErrorDialog, which adds a
 * fixed title and a single acknowledge button whose click action receives this reporter and the
 * error.
 */
package app.scan.camera;

import android.content.Context;

import callbacks.Callback;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.R;
import com.stripe.android.stripecardscan.scanui.ScanActivity;

import compat.DialogBuilder;

import dialogs.DialogClickAction;

public final class CameraErrorDialog implements CameraErrorReporter {
    public static final String TAG;
    public final Context context;
    public final Callback callback;

    static {
        TAG = CameraErrorDialog.class.getSimpleName();
    }

    public CameraErrorDialog(ScanActivity scanActivity, Callback callback) {
        // Only the activity is checked for null; callback is stored as given.
        ArgChecks.checkNotNull(scanActivity, "context");
        this.context = scanActivity;
        this.callback = callback;
    }

    public final void showCameraError(Throwable error) {
        showErrorDialog(R.string.stripe_error_camera_open, error);
    }

    /**
     * n is a string resource id, and it is shown as the dialog message under the fixed title.
     */
    public final void showErrorDialog(int n, Throwable error) {
        DialogBuilder builder = new DialogBuilder(this.context);
        builder.setTitle(R.string.stripe_error_camera_title);
        builder.setMessage(n);
        builder.setPositiveButton(R.string.stripe_error_camera_acknowledge_button, new DialogClickAction(2, this, error));
        builder.show();
    }
}
