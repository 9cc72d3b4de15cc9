// Stand-in for Mobile Vision's CameraSource: this machine has no camera. What is in front of the
// lens is set with CameraSource.pointAt(text) (test code or the start's driver: the phone held to a
// QR code); each started source hands it to its detector as a frame, on its own thread as the real
// one does.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraSource {
    private static final List<CameraSource> started = new CopyOnWriteArrayList<>();
    private static volatile String scene;

    private final Detector<?> detector;
    private int previewWidth = 1024, previewHeight = 768;
    private boolean autoFocus;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Holds the given text in front of the camera; null takes it away. */
    public static void pointAt(String text) {
        scene = text;
        for (CameraSource source : started) source.capture();
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (holder == null) throw new IOException("No surface to show the preview on");
        if (!started.contains(this)) started.add(this);
        capture();
        return this;
    }

    public void stop() {
        started.remove(this);
    }

    public void release() {
        stop();
        detector.release();
    }

    private void capture() {
        String text = scene;
        if (text == null) return;
        Thread thread = new Thread(() -> {
            if (started.contains(this)) detector.receiveFrame(new Frame(text));
        }, "CameraSource frames");
        thread.start();
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) throw new IllegalArgumentException("No context supplied.");
            if (detector == null) throw new IllegalArgumentException("No detector supplied.");
            source = new CameraSource(detector);
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0 || width > 1000000 || height > 1000000)
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            source.previewWidth = width;
            source.previewHeight = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            source.autoFocus = enabled;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
