/*
 * Builds the content view of the discount bottom sheet. It shows the discount as a percentage and
 * wires the image to close the dialog. For draft models, it also sets the subtitle and the login
 * button from the current login state.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import androidx.core.view.isVisible
import com.miveza.esimcarrierapp.R
import app.databinding.MaterialButtonBinding
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.isTrue
import numbers.normalize
import com.miveza.esimcarrierapp.core.extensions.onClick

class DiscountDialogContent(
	private val activity: MainActivity, private val model: AffiliationModel
) : (MaterialBottomSheetDialog) -> View {
    override fun invoke(dialog: MaterialBottomSheetDialog): View {
        val binding = MaterialButtonBinding.inflate(
            /* inflater = */ activity.layoutInflater
        )
        // The normalized rate is converted with toInt() before the percent sign is appended.
        binding.text = "${model.discountRate.normalize().toInt()}%"
        binding.imageView.onClick(DiscountDialogCloseClick(dialog))
        // Non-draft models leave the button and subtitle as the layout defines them and attach no
        // login handler.
        if (model.draft.isTrue()) {
            // Login state is read once, when the view is built. Logged-in users see the
            // entered-the-draw text and no button. Others see the login prompt and the button.
            binding.button.isVisible = activity.mainViewModel.isLoggedIn.value.not()
            binding.subtitleText.text = activity.getString(
                if (activity.mainViewModel.isLoggedIn.value)
                    R.string.you_have_entered_the_draw_and_received
                else
                    R.string.login_to_enter_the_draw_and_get_a
            )

            binding.button.onClick(
                DiscountDialogLoginClick(dialog, activity)
            )
        }
        return binding.root
    }
}
