/*
 * Builds a bottom sheet view that shows the affiliation amount, with an image that closes the
 * sheet.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.view.View
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.ui.core.dialogs.MaterialBottomSheetDialog
import app.databinding.TextImageBinding
import formatting.formatAmount
import com.miveza.esimcarrierapp.core.extensions.onClick

internal class RedeemAmountDialogContent(
    private val activity: MainActivity,
    private val model: AffiliationModel
) : (MaterialBottomSheetDialog) -> View {

    override fun invoke(dialog: MaterialBottomSheetDialog): View {
        val binding = TextImageBinding.inflate(activity.layoutInflater)
        // The dollar sign is appended after the formatted amount.
        binding.text = model.amount.formatAmount() + "$"
        // This image is the only close action wired here.
        binding.imageView.onClick {
            dialog.dismiss()
        }
        return binding.root
    }

}
