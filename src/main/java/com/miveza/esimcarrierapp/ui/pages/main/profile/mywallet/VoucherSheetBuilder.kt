/*
 * Builds the voucher code bottom sheet and is called as a function with the sheet it fills. It
 * inflates the layout, checks for eight views and wraps them in a RootHolder. A text watcher is
 * attached to the code field. The redeem button sends the typed code to the view model. On success
 * the sheet is dismissed, the added amount is shown and user info is refetched. On failure the
 * sheet is dismissed and a try-again message is shown. The scan icon checks for camera permission
 * and asks for it through Dexter if needed, then opens the scanner sheet over this one. This sheet
 * is passed along so the scanner's teardown can close it too.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.wallet.ui.ButtonEnablingTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import app.databinding.RootHolder
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import settings.CameraPermissionListener
import com.miveza.esimcarrierapp.core.extensions.onClick

class VoucherSheetBuilder(private val fragment: MyWalletFragment) :
    (MaterialBottomSheetDialog) -> View {
    override fun invoke(thisDialog: MaterialBottomSheetDialog): View {

        // Every lookup throws with the missing view's resource name; the RootHolder arguments are
        // positional and must keep this order.
        val voucherBinding = fragment.layoutInflater
            .inflate(R.layout.bottom_sheet_voucher_code, null, false).let { view ->
                val btnRedeem = ViewBindings.findChildViewById<View>(view, R.id.btn_redeem) as Button?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_redeem)
                    )
                val etVoucherCode = ViewBindings.findChildViewById<View>(view, R.id.et_voucher_code) as TextInputEditText?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.et_voucher_code)
                    )
                val ivClose = ViewBindings.findChildViewById<View>(view, R.id.iv_close) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_close)
                    )
                val ivScan = ViewBindings.findChildViewById<View>(view, R.id.iv_scan) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_scan)
                    )
                val textInputLayout = ViewBindings.findChildViewById<View>(view, R.id.textInputLayout) as TextInputLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.textInputLayout)
                    )
                val tvVoucherCode = ViewBindings.findChildViewById<View>(view, R.id.tv_voucher_code) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_voucher_code)
                    )
                val tvVoucherHint = ViewBindings.findChildViewById<View>(view, R.id.tv_voucher_hint) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_voucher_hint)
                    )
                val tvVoucherText = ViewBindings.findChildViewById<View>(view, R.id.tv_voucher_text) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_voucher_text)
                    )
                RootHolder(
                    view as ConstraintLayout,
                    btnRedeem,
                    etVoucherCode,
                    ivClose,
                    ivScan,
                    textInputLayout,
                    tvVoucherCode,
                    tvVoucherHint,
                    tvVoucherText
                )
            }

        voucherBinding.etVoucherCode.addTextChangedListener(ButtonEnablingTextWatcher(voucherBinding))

        voucherBinding.ivScan.onClick {
            val activity = fragment.requireActivity()
            // Passing thisDialog lets the scanner sheet dismiss this voucher sheet when it
            // releases the scanner.
            val onGranted: () -> Unit = {
                fragment.startQRCodeScanner(thisDialog)
            }
            // On denial only a snackbar appears; the voucher sheet stays open.
            val onDenied: () -> Unit = {
                Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(R.string.camera_permission_required),
                    Snackbar.LENGTH_LONG
                ).show()
            }
            // If the permission is already granted, the scanner opens at once without a Dexter
            // request; otherwise CameraPermissionListener receives both callbacks and decides
            // which one runs.
            val permission =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                onGranted()
            } else {
                Dexter.withContext(activity).withPermission(Manifest.permission.CAMERA)
                    .withListener(
                        CameraPermissionListener(activity, onGranted, onDenied)
                    ).check()
            }
        }

        voucherBinding.btnRedeem.onClick {
            // The field's text is sent as typed, with no trimming or checks before the call.
            fragment.viewModel.redeemVoucher(voucherBinding.etVoucherCode.text.toString(), {
                thisDialog.dismiss()
                Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(R.string.have_been_added_to_your_balance, it),
                    Snackbar.LENGTH_LONG
                ).show()
                // Refetching user info lets the wallet's userInfo collector show the new balance.
                fragment.viewModel.getUserInfo()
            }, {
                // Failure ignores the callback's message and always shows the generic try_again
                // text.
                thisDialog.dismiss()
                Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(R.string.try_again),
                    Snackbar.LENGTH_LONG
                ).show()
            })
        }

        // Dismisses only this sheet.
        voucherBinding.ivClose.onClick {
            thisDialog.dismiss()
        }

        // Becomes the body of the voucher sheet.
        return voucherBinding.rootLayout
    }
}
