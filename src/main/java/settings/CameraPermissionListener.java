/*
 * Receives the outcome of a single camera permission request and forwards it to one of two
 * callbacks supplied by the caller. A grant runs onGranted; any denial runs onDenied, and a
 * permanent denial first shows a dialog whose positive button opens the app settings through
 * OpenAppSettingsListener. When a rationale is asked for, none is shown and the request continues
 * at once.
 */
package settings;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.miveza.esimcarrierapp.EsimApp;
import com.miveza.esimcarrierapp.R;

import app.callbacks.OpenAppSettingsListener;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AlertDialog;

public final class CameraPermissionListener implements PermissionListener {
    public final Activity activity;
    public final Function0 onDenied;
    public final Function0 onGranted;

    public CameraPermissionListener(Activity activity, Function0 onGranted, Function0 onDenied) {
        this.onGranted = onGranted;
        this.activity = activity;
        this.onDenied = onDenied;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Only a permanent denial gets the dialog; a plain denial goes straight to onDenied.
        if (response.isPermanentlyDenied()) {
            Activity activity = this.activity;
            // The dialog is built on the activity, but its strings come from EsimApp.appContext,
            // and each checkNotNull throws if that context is not set.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Context context = EsimApp.appContext;
            Intrinsics.checkNotNull(context);
            builder.setTitle(context.getString(R.string.permission_required));
            Context context2 = EsimApp.appContext;
            Intrinsics.checkNotNull(context2);
            builder.setMessage(context2.getString(R.string.camera_permission_is_required_for_scanning_qr_codes_please_enable_it_from_the_app_settings));
            Context context3 = EsimApp.appContext;
            Intrinsics.checkNotNull(context3);
            String string = context3.getString(R.string.open_settings);
            OpenAppSettingsListener dialogClickListener = new OpenAppSettingsListener(activity);
            builder.setPositiveButton(string, dialogClickListener);
            Context context4 = EsimApp.appContext;
            Intrinsics.checkNotNull(context4);
            String string2 = context4.getString(R.string.cancel);
            // A null listener means the cancel button only dismisses the dialog.
            builder.setNegativeButton(string2, null);
            builder.show();
        }
        // Runs on every denial right after show returns, so the dialog may still be open when
        // onDenied executes.
        this.onDenied.invoke();
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.onGranted.invoke();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continuing immediately skips any rationale screen; a null token is ignored.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
