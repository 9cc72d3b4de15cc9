/*
 * Runnable that holds an adapter and an error, and when run shows that error through a
 * CameraErrorDialog taken from the adapter, so the report can be queued and run later. The
 * constructor index picks a branch in run, and indexes 0, 1 and any other value all check both
 * references and then call showCameraError with the stored error.
 */
package app.scan.camera;

import checks.ArgChecks;

import com.stripe.android.camera.Camera1Adapter;

public final class CameraErrorRunnable implements Runnable {
    public final int caseIndex;
    public final Camera1Adapter cameraAdapter;
    public final Throwable error;

    public CameraErrorRunnable(Camera1Adapter camera1Adapter, Throwable error, int index) {
        this.caseIndex = index;
        this.cameraAdapter = camera1Adapter;
        this.error = error;
    }

    // Every variant reports the error through the adapter's error listener.
    @Override
    public final void run() {
        int i = this.caseIndex;
        Throwable error = this.error;
        Camera1Adapter camera1Adapter = this.cameraAdapter;
        switch (i) {
            case 0:
                // A null adapter or error throws here, before the cast. The cast throws
                // ClassCastException unless that adapter field holds a CameraErrorDialog.
                ArgChecks.checkNotNull(camera1Adapter, "this$0");
                ArgChecks.checkNotNull(error, "$t");
                ((CameraErrorDialog) camera1Adapter.X).showCameraError(error);
                return;
            case 1:
                {
                    int marker = CameraAdapterInit.marker;
                    ArgChecks.checkNotNull(camera1Adapter, "this$0");
                    ArgChecks.checkNotNull(error, "$t");
                    ((CameraErrorDialog) camera1Adapter.X).showCameraError(error);
                    return;
                }
            default:
                {
                    int marker = CameraAdapterInit.marker;
                    ArgChecks.checkNotNull(camera1Adapter, "this$0");
                    ArgChecks.checkNotNull(error, "$t");
                    ((CameraErrorDialog) camera1Adapter.X).showCameraError(error);
                    return;
                }
        }
    }
}
