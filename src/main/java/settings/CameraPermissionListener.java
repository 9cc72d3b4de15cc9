package settings;

import android.app.Activity;
import android.content.Context;

import checks.ArgChecks;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.miveza.esimcarrierapp.EsimApp;
import com.miveza.esimcarrierapp.R;

import app.callbacks.DialogClickListener;
import app.function.Function0;
import app.pipeline.DialogParams;
import dialog.PromptDialogBuilder;

/**
 * Dexter listener for the camera permission. Exactly one of the two callbacks runs per result.
 */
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
        ArgChecks.checkParameter(response, "response");
        // A settings dialog appears only for a permanent denial, since the system prompt will not
        // show again.
        if (response.isPermanentlyDenied()) {
            Activity activity = this.activity;
            PromptDialogBuilder builder = new PromptDialogBuilder(activity);
            // Every string is read from the app context, which must be set. checkNotNull throws
            // otherwise, before onDenied runs.
            Context context = EsimApp.appContext;
            ArgChecks.checkNotNull(context);
            builder.setTitle(context.getString(R.string.permission_required));
            Context context2 = EsimApp.appContext;
            ArgChecks.checkNotNull(context2);
            builder.setMessage(context2.getString(R.string.camera_permission_is_required_for_scanning_qr_codes_please_enable_it_from_the_app_settings));
            Context context3 = EsimApp.appContext;
            ArgChecks.checkNotNull(context3);
            String string = context3.getString(R.string.open_settings);
            DialogClickListener dialogClickListener = new DialogClickListener(2, activity);
            DialogParams dialogParams = (DialogParams) builder.params;
            dialogParams.positiveText = string;
            dialogParams.positiveListener = dialogClickListener;
            Context context4 = EsimApp.appContext;
            ArgChecks.checkNotNull(context4);
            String string2 = context4.getString(R.string.cancel);
            DialogParams dialogParams2 = (DialogParams) builder.params;
            dialogParams2.negativeText = string2;
            // Cancel has no listener, so it only closes the dialog.
            dialogParams2.negativeListener = null;
            builder.show();
        }
        // Runs after the dialog is shown, for both permanent and ordinary denials.
        this.onDenied.invoke();
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        ArgChecks.checkParameter(response, "response");
        this.onGranted.invoke();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continues the request without showing a rationale. A null token makes the request stay
        // pending.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
