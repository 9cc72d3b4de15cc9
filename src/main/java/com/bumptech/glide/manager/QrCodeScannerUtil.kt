package com.bumptech.glide.manager

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * The wallet's QR scanner: the barcode detector, the camera feeding it, and whether a code has
 * already been taken from it. QrScannerSheetBuilder makes one for each scanner sheet.
 */
class QrCodeScannerUtil {
    @JvmField
    var isScanning = false
    lateinit var barcodeDetector: BarcodeDetector
    lateinit var cameraSource: CameraSource
}
