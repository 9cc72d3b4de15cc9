/*
 * Ties the camera source held in QrCodeScannerUtil to a SurfaceView's lifetime. When the surface
 * is created, the camera starts drawing into it, but only if camera permission is already granted.
 * When the surface is destroyed, the camera stops. Failures while starting go to onError instead
 * of being thrown.
 */
package settings;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.manager.QrCodeScannerUtil;

import kotlin.jvm.functions.Function1;
import com.google.android.gms.vision.CameraSource;
import androidx.core.content.ContextCompat;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final Activity activity;
    public final QrCodeScannerUtil cameraHolder;
    public final Function1 onError;
    public final SurfaceView surfaceView;

    public CameraSurfaceCallback(QrCodeScannerUtil holder, SurfaceView surfaceView, FragmentActivity fragmentActivity, Function1 onError) {
        this.cameraHolder = holder;
        this.surfaceView = surfaceView;
        this.activity = fragmentActivity;
        this.onError = onError;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder p0, int i10, int i11, int i12) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        SurfaceView surfaceView = this.surfaceView;
        Activity activity = this.activity;
        QrCodeScannerUtil holder = this.cameraHolder;
        holder.getClass();
        try {
            // 0 is PERMISSION_GRANTED; without the permission nothing starts and onError is not
            // called.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                CameraSource camera = holder.cameraSource;
                // An unset cameraSource throws here; inside the try it is caught and reported to
                // onError like a start failure.
                if (camera == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
                    throw null;
                }
                camera.start(surfaceView.getHolder());
            }
        } catch (Exception e) {
            this.onError.invoke(e);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // This path has no try, so cameraSource must be set before the surface is destroyed or the
        // exception propagates to the caller.
        CameraSource camera = this.cameraHolder.cameraSource;
        if (camera == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
            throw null;
        }
        camera.stop();
    }
}
