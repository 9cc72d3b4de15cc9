package settings;

import com.bumptech.glide.manager.r_2;

import app.function.Function1;

/**
 * Pairs the camera holder with the error callback; it has no behaviour of its own.
 */
public final class CameraSetup {
    public final r_2 cameraHolder;
    public final Function1 onError;

    public CameraSetup(r_2 holder, Function1 onError) {
        this.cameraHolder = holder;
        this.onError = onError;
    }
}
