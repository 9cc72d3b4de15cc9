package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import builders.CameraFeedBuilder
import builders.DetectorBuilder
import camera.CameraFeed
import camera.FrameProcessor
import com.bumptech.glide.manager.QrCodeScannerUtil
import com.google.android.gms.internal.vision.DetectorOptions
import com.google.android.gms.internal.vision.NativeDetector
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import detection.CodeDetector
import lookup.ViewLookup
import messages.SnackbarBuilder
import settings.CameraSetup
import settings.CameraSurfaceCallback
import com.miveza.esimcarrierapp.core.extensions.onClick

/**
 * Builds the QR scanner sheet. outerSheet is the voucher sheet underneath, kept so both sheets can
 * be closed together.
 */
class QrScannerSheetBuilder(
    private val outerSheet: MaterialBottomSheetDialog,
    private val fragment: MyWalletFragment,
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(thisDialog: MaterialBottomSheetDialog): View {
        val inflate = fragment.layoutInflater.inflate(R.layout.bottom_sheet_qr_scanner, null, false)
        val ivClose = ViewLookup.findChildViewById(inflate, R.id.iv_close) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_close)
            )
        val scannerView = ViewLookup.findChildViewById(inflate, R.id.scanner_view) as SurfaceView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.scanner_view)
            )
        // These two views are only checked to be present; they are not kept.
        ViewLookup.findChildViewById(inflate, R.id.tv_qr_code) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_qr_code)
            )
        ViewLookup.findChildViewById(inflate, R.id.tv_qr_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_qr_text)
            )
        val root = inflate as ConstraintLayout
        ivClose.onClick {
            thisDialog.dismiss()
        }

        // Each build replaces the fragment's scanner util, so releaseScanner always acts on the
        // most recent one.
        fragment.qrCodeScannerUtil = QrCodeScannerUtil()
        val activity = fragment.requireActivity()

        // Redeems the scanned value and closes both sheets afterwards
        val qrValueListener = fun(qrValue: String) {
            fragment.viewModel.redeemVoucher(qrValue, {
                fragment.run {
                    releaseScanner(thisDialog, outerSheet)
                    SnackbarBuilder.make(
                        binding.root,
                        "$qrValue$ have been successfully redeemed!",
                        0
                    ).show()
                }
            }, {
                fragment.run {
                    releaseScanner(thisDialog, outerSheet)
                    SnackbarBuilder.make(binding.root, it, 0).show()
                }
            })
        }
        // The exception itself is not shown; the user sees the generic retry text.
        val cameraErrorListener = fun(e: Exception) {
            fragment.run {
                val string = getString(R.string.try_again)
                releaseScanner(thisDialog, outerSheet)
                SnackbarBuilder.make(binding.root, string, 0).show()
            }
        }
        fragment.qrCodeScannerUtil.run {
            isScanning = false
            val detectorBuilder = DetectorBuilder(activity)
            val options = detectorBuilder.options as DetectorOptions
            // barcode format flag for QR codes
            options.formats = 256
            val context = detectorBuilder.context as Context
            val nativeDetector = NativeDetector(context, options)
            barcodeDetector = CodeDetector(nativeDetector)
            // A null handle means the native detector could not be set up. The error path runs
            // then, and no camera feed is built.
            if (nativeDetector.handle() == null) {
                cameraErrorListener(Exception("Could not set up the detector!"))
            } else {
                val cameraBuilder = CameraFeedBuilder(activity, barcodeDetector)
                val feed = cameraBuilder.cameraFeed as CameraFeed
                // Requested preview size of 640x480.
                feed.requestedPreviewWidth = 640
                feed.requestedPreviewHeight = 480
                feed.autoFocusEnabled = true
                feed.frameProcessor = FrameProcessor(feed, cameraBuilder.detector as CodeDetector)
                cameraSource = cameraBuilder.cameraFeed as CameraFeed
                // Camera work is tied to the surface's lifecycle through this callback, which gets
                // the same error handler.
                scannerView.holder.addCallback(
                    CameraSurfaceCallback(this, scannerView, activity, cameraErrorListener)
                )
                val processor = CameraSetup(this, qrValueListener)
                // The processor is attached under the detector's own lock and only after the
                // camera feed is fully configured.
                synchronized(barcodeDetector.lock) {
                    barcodeDetector.processor = processor
                }
            }
        }

        return root
    }
}
