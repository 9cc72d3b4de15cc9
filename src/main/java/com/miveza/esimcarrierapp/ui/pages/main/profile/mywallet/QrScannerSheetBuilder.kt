/*
 * Builds the content view of the QR scanner bottom sheet and is called as a function with the
 * sheet it fills. It inflates the layout, checks that four views exist, stores a fresh
 * QrCodeScannerUtil on the fragment, and builds a detector limited to QR codes. Only if that
 * detector is operational does it build a camera source, hook it to the sheet's SurfaceView, and
 * attach CameraSetup with the redeem listener. Redeem results and camera errors all call
 * releaseScanner, which closes this sheet and the voucher sheet beneath it, then show a snackbar
 * on the fragment.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.manager.QrCodeScannerUtil
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import settings.CameraSetup
import settings.CameraSurfaceCallback
import com.miveza.esimcarrierapp.core.extensions.onClick

/**
 * outerSheet is the voucher sheet this scanner opens over; it is kept so that teardown can close
 * it as well.
 */
class QrScannerSheetBuilder(
    private val outerSheet: MaterialBottomSheetDialog,
    private val fragment: MyWalletFragment,
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(thisDialog: MaterialBottomSheetDialog): View {
        val inflate = fragment.layoutInflater.inflate(R.layout.bottom_sheet_qr_scanner, null, false)
        // Each lookup throws with the missing view's resource name; the two TextViews are only
        // checked for presence, not kept.
        val ivClose = ViewBindings.findChildViewById<View>(inflate, R.id.iv_close) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.iv_close)
            )
        val scannerView = ViewBindings.findChildViewById<View>(inflate, R.id.scanner_view) as SurfaceView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.scanner_view)
            )
        ViewBindings.findChildViewById<View>(inflate, R.id.tv_qr_code) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_qr_code)
            )
        ViewBindings.findChildViewById<View>(inflate, R.id.tv_qr_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_qr_text)
            )
        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val root = inflate as ConstraintLayout
        // Closes only the scanner sheet; the voucher sheet below stays open.
        ivClose.onClick {
            thisDialog.dismiss()
        }

        // Replaces any earlier helper, so releaseScanner always acts on the one built most
        // recently.
        fragment.qrCodeScannerUtil = QrCodeScannerUtil()
        val activity = fragment.requireActivity()

        // Redeems the scanned value and closes both sheets afterwards
        val qrValueListener = fun(qrValue: String) {
            // The first callback handles success with the redeemed value and the second handles
            // failure with a message; both tear down first, so the snackbar goes on the fragment's
            // root.
            fragment.viewModel.redeemVoucher(qrValue, {
                fragment.run {
                    releaseScanner(thisDialog, outerSheet)
                    Snackbar.make(
                        binding.root,
                        "$it$ have been successfully redeemed!",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }, {
                fragment.run {
                    releaseScanner(thisDialog, outerSheet)
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                }
            })
        }
        val cameraErrorListener = fun(e: Exception) {
            fragment.run {
                // The exception's details are not shown; the user sees the try_again string.
                val string = getString(R.string.try_again)
                releaseScanner(thisDialog, outerSheet)
                Snackbar.make(binding.root, string, Snackbar.LENGTH_LONG).show()
            }
        }
        fragment.qrCodeScannerUtil.run {
            isScanning = false
            val detectorBuilder = BarcodeDetector.Builder(activity)
            // barcode format flag for QR codes
            detectorBuilder.setBarcodeFormats(256)
            barcodeDetector = detectorBuilder.build()
            // A detector that is not operational could not be set up. The error path runs
            // then, and no camera feed is built.
            if (!barcodeDetector.isOperational) {
                cameraErrorListener(Exception("Could not set up the detector!"))
            } else {
                val cameraBuilder = CameraSource.Builder(activity, barcodeDetector)
                cameraBuilder.setRequestedPreviewSize(640, 480)
                cameraBuilder.setAutoFocusEnabled(true)
                cameraSource = cameraBuilder.build()
                // The surface callback is handed cameraErrorListener, so camera failures end in
                // the same teardown.
                scannerView.holder.addCallback(
                    CameraSurfaceCallback(this, scannerView, activity, cameraErrorListener)
                )
                // CameraSetup receives the helper and qrValueListener, linking detections to
                // redemption.
                val processor = CameraSetup(this, qrValueListener)
                // The processor is attached only after the camera feed is fully configured.
                barcodeDetector.setProcessor(processor)
            }
        }

        // Becomes the body of the scanner sheet.
        return root
    }
}
