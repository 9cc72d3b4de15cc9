// Stand-in for Mobile Vision's Detector (play-services-vision), whose barcode decoding runs in Google
// Play services and can't run here: frames are handed to detect() and its findings to the processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private final Object processorLock = new Object();
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    /**
     * Every detector reports operational here, whereas on a device a barcode detector reports
     * false until Play services has its decoder ready.
     */
    public boolean isOperational() {
        return true;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        synchronized (processorLock) {
            if (processor == null) throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            processor.receiveDetections(new Detections<>(items, isOperational()));
        }
    }

    public void setProcessor(Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) this.processor.release();
            this.processor = processor;
        }
    }

    public void release() {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;
        private final boolean operational;

        public Detections(SparseArray<T> detectedItems, boolean operational) {
            this.detectedItems = detectedItems;
            this.operational = operational;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }

        public boolean detectorIsOperational() {
            return operational;
        }
    }
}
