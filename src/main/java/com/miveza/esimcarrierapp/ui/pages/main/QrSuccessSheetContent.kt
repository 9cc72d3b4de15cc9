/*
 * Builds the QR success bottom sheet from a HistoryLogDetailsResponse, which the layout binds
 * directly. It attaches four click handlers: share the QR image, log in or go to My eSIM, open the
 * user guide, and close. The dialog passed in goes to the handlers that need to dismiss it.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.R
import app.databinding.HistoryLogDetailsBinding
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.onClick

class QrSuccessSheetContent(
	private val activity: MainActivity, private val response: HistoryLogDetailsResponse
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(bottomSheet: MaterialBottomSheetDialog): View {
        val binding = HistoryLogDetailsBinding.inflate(
            /* inflater = */ activity.layoutInflater
        )
        // The layout reads its displayed fields from this bound response.
        binding.historyLogDetails = response
        val isLoggedIn = activity.weldeBexViewModel.isLoggedIn()
        // share QR code
        binding.imageFifth.onClick(ShareQrCodeClick(activity, binding))
        // The label follows the login state when the sheet is built, and QrLoginOrSignUpClick
        // checks that state again on tap.
        val displayedTextForLoginOrSignUp = if (activity.weldeBexViewModel.isLoggedIn()) {
            R.string.go_to_my_esim
        } else {
            R.string.sign_in_sign_up
        }

        binding.buttonSecond.setText(displayedTextForLoginOrSignUp)
        binding.buttonSecond.onClick(
            action = QrLoginOrSignUpClick(
                activity = activity,
                dialog = bottomSheet
            )
        )
        binding.buttonFirst.onClick(action = QrUserGuideClick(activity = activity))
        binding.imageSecond.onClick(action = QrCloseClick(dialog = bottomSheet))
        return binding.root
    }
}
