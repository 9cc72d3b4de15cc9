package settings;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bumptech.glide.manager.QrCodeScannerUtil;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import kotlin.jvm.functions.Function1;

/**
 * The scanner's barcode processor: hands the first code found to onError, which QrScannerSheetBuilder
 * gives its scanned-value listener, once per scanner, on the main thread.
 */
public final class CameraSetup implements Detector.Processor<Barcode> {
    public final QrCodeScannerUtil cameraHolder;
    public final Function1 onError;

    public CameraSetup(QrCodeScannerUtil holder, Function1 onError) {
        this.cameraHolder = holder;
        this.onError = onError;
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // Frames keep coming while the sheet closes; only the first code is redeemed.
        if (barcodes.size() == 0 || cameraHolder.isScanning) {
            return;
        }
        cameraHolder.isScanning = true;
        String value = barcodes.valueAt(0).rawValue;
        new Handler(Looper.getMainLooper()).post(() -> onError.invoke(value));
    }

    @Override
    public final void release() {
    }
}
