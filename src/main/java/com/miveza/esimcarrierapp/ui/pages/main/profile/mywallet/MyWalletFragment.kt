/*
 * Shows the wallet screen: the balance from a view model shared at activity scope, a settings list
 * holding only the rewards section, and a back button that finishes the activity. It also hosts
 * the voucher and QR scanner sheets. QrScannerSheetBuilder stores a new scanner helper in
 * qrCodeScannerUtil, and releaseScanner later closes both sheets and frees that helper's detector
 * and camera.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.wallet.ui.MyWalletHiltBase
import com.bumptech.glide.manager.QrCodeScannerUtil
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import app.databinding.SettingsBinding
import kotlinx.coroutines.launch
import settings.RewardsSection
import settings.SettingsSection
import com.miveza.esimcarrierapp.core.extensions.onClick

class MyWalletFragment : MyWalletHiltBase<SettingsBinding, MyWalletViewModel>() {

    /**
     * Assigned by QrScannerSheetBuilder each time a scanner sheet is built; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var qrCodeScannerUtil: QrCodeScannerUtil

    override val binding: SettingsBinding by lazy {
        SettingsBinding.inflate(layoutInflater)
    }

    override val viewModel: MyWalletViewModel by activityViewModels()

    override val navController by lazy { findNavController() }

    override fun initViews() {
        binding.back.onClick {
            requireActivity().finish()
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getUserInfo() }
        // The click listener is handed this fragment itself.
        binding.settings.setData(arrayOf<SettingsSection?>(RewardsSection.INSTANCE), MyWalletItemClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, so it stops with the view; null values are
            // skipped and the last balance stays shown.
            viewModel.userInfo.collect {
                if (it != null) binding.setVariable(53, it.balance)
            }
        }
    }

    // Opens the QR scanner sheet on top of the given voucher sheet
    fun startQRCodeScanner(bottomSheet: MaterialBottomSheetDialog) {
        showCustomDialog(QrScannerSheetBuilder(bottomSheet, this), false, "QRScanner")
    }

    fun releaseScanner(
        scannerDialog: MaterialBottomSheetDialog,
        voucherDialog: MaterialBottomSheetDialog,
    ) {
        // Redeem success, redeem failure and camera errors in the scanner sheet all end here; the
        // scanner's close icon only dismisses its own sheet.
        scannerDialog.dismiss()
        voucherDialog.dismiss()
        qrCodeScannerUtil.barcodeDetector.release()
        qrCodeScannerUtil.cameraSource.run {
            // Stops the camera and releases the detector it feeds; a repeat call does not release
            // it twice.
            release()
        }
    }
}
