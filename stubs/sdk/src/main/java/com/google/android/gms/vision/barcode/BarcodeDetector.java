// Stand-in for Mobile Vision's BarcodeDetector, whose decoder lives in Google Play services: a frame
// from the camera stand-in carries its text, read as one QR code when QR_CODE is among the formats
// (0, the default, is all formats).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        if (frame == null) throw new IllegalArgumentException("No frame supplied.");
        SparseArray<Barcode> found = new SparseArray<>();
        String text = frame.getScene();
        if (text != null && !text.isEmpty() && (formats == 0 || (formats & Barcode.QR_CODE) != 0)) {
            found.append(text.hashCode(), new Barcode(Barcode.QR_CODE, text));
        }
        return found;
    }

    public static class Builder {
        private final Context context;
        private int formats = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
