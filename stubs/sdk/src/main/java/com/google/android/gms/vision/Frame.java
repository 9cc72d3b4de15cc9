// Stand-in for Mobile Vision's Frame: one picture from the camera stand-in, which carries the text
// that is in front of the lens (see CameraSource) instead of pixels.
package com.google.android.gms.vision;

public class Frame {
    final String scene;

    Frame(String scene) {
        this.scene = scene;
    }

    /** The text in view when this frame was taken, read by the barcode detector stand-in. */
    public String getScene() {
        return scene;
    }
}
