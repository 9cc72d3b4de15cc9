/*
 * Builds the content view of the amount bottom sheet. It inflates the wallet layout, fills in the
 * amount and title, and wires the close icon and confirm button to click handlers that share the
 * same dialog. The model's draft flag picks the confirm path. Draft models show the draw message
 * and go to registration with the marathon extra. Other models go to registration through the
 * first result launcher.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.R
import app.databinding.WalletReceivedBinding
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.isTrue
import numbers.normalize
import com.miveza.esimcarrierapp.core.extensions.onClick

class AmountDialogContent(
	private val activity: MainActivity, private val model: AffiliationModel
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(dialog: MaterialBottomSheetDialog): View {
        val binding = WalletReceivedBinding.inflate(
            activity.layoutInflater
        )
        // A dollar sign is prefixed to whatever normalize returns for the amount.
        binding.message = "$" + model.amount.normalize()
        binding.closeIcon.onClick(AmountDialogCloseClick(dialog))
        binding.titleText.setText(R.string.were_added_to_your_wallet)
        // Only the draft branch sets descriptionText. Otherwise it keeps whatever the layout
        // defines.
        if (model.draft.isTrue()) {
            binding.descriptionText.text =
                activity.getString(R.string.you_have_entered_the_draw_and)

            binding.confirmButton.onClick(
                AmountDialogRegisterClick(dialog, activity)
            )
        } else {
            binding.confirmButton.onClick(
                AmountDialogContinueClick(activity, dialog)
            )

        }
        return binding.root
    }
}
