/*
 * Builds the content view for a bottom sheet that reports an affiliation reward. The sheet calls
 * this object with itself, and it returns a view showing the amount, a title chosen by the model's
 * draft flag, a close control and a button shown only to logged-out users.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import android.view.View
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import com.miveza.esimcarrierapp.core.extensions.isTrue
import app.databinding.MaterialButtonBinding
import formatting.formatAmount
import com.miveza.esimcarrierapp.core.extensions.onClick

class RedeemAmountDialogView(
    private val activity: SearchedRegionBundlesActivity,
    private val model: AffiliationModel,
) : (MaterialBottomSheetDialog) -> View {

    override fun invoke(dialog: MaterialBottomSheetDialog): View {
        val binding =
            MaterialButtonBinding.inflate(activity.layoutInflater)
        // The currency sign is appended after the formatted number rather than placed before it.
        binding.setText("${model.amount.formatAmount()}$")

        binding.imageView.onClick {
            dialog.dismiss()
        }
        binding.titleText.setText(
            activity.getString(
                when {
                    model.draft.isTrue() -> R.string.login_to_enter_the_draw_and_get_a
                    else -> R.string.were_added_to_your_wallet
                },
            ),
        )
        when {
            // The button shows only while the user is logged out.
            !activity.weldeBexViewModel.isLoggedIn() -> View.VISIBLE
            else -> View.GONE
        }.let(binding.button::setVisibility)
        return binding.root
    }
}
