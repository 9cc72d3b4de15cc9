/*
 * Redeems a promo code for the sheet's bundle and updates the promo section, the sheet's stored
 * state and the buy button. On an error it clears pendingPromoCode and puts the bundle's list
 * price back on the button. On a success it stores newPrice in discountRate and the code in
 * pendingPromoCode, which the purchase click sends on. The successful flag only decides whether
 * cardView and contentLayout are toggled and whether the error message is styled inline.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.miveza.esimcarrierapp.R
import app.weldebex.ErrorResult
import app.weldebex.SuccessResult
import app.databinding.errorText
import app.databinding.promoCodeInput

/**
 * On error, true shows cardView and hides contentLayout, while false shows the message in red with
 * an attention icon on the input.
 */
internal suspend fun PlanDetailsBottomSheet.validatePromoCode(promoString: String, successful: Boolean) {
    // await suspends the caller until redemption finishes. PromoCodeClickListener runs this inside
    // the host's lifecycle scope.
    when (val result = viewModel.redeemPromoCode(
        promoString, bundleCode
    ).await()) {
        is ErrorResult -> {
            if (successful) {
                binding.cardView.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.includedBinding.errorText.text = result.message
                binding.includedBinding.errorText.visibility = View.VISIBLE
                binding.includedBinding.errorText.setTextColor(context.getColor(R.color.error_300))
                val errorDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.ic_attention)
                binding.includedBinding.promoCodeInput.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    errorDrawable,
                    null
                )
            }
            // A later purchase then sends null instead of a rejected code.
            pendingPromoCode = null
            // The button falls back to the undiscounted price from bundleDetailsResponse.
            binding.actionButton.text =
                context.getString(R.string.x_buy_now, bundleDetailsResponse.price)
        }
        is SuccessResult -> {
            val value = result.redeemCodeResponse
            // discountRate holds the new price, not the discount amount, and checkExistingBundle
            // receives it.
            discountRate = value.newPrice
            if (successful) {
                binding.cardView.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
            // The success message and icon show whatever successful is, replacing any earlier
            // error text and icon.
            binding.includedBinding.errorText.visibility = View.VISIBLE
            // Only a redeemed code is kept, so a purchase never carries an unvalidated code from
            // this path.
            pendingPromoCode = promoString
            binding.includedBinding.errorText.text =
                context.getString(R.string.awesome_has_been_reduced, value.discount.toString())
            binding.includedBinding.errorText.setTextColor(context.getColor(R.color.success_400))
            val checkDrawable =
                AppCompatResources.getDrawable(context, R.drawable.ic_success)
            binding.includedBinding.promoCodeInput.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                checkDrawable,
                null
            )

            // Example: with a list price of 10 and a newPrice of 8, the button's x_buy_now text
            // shows 8 instead of 10.
            binding.actionButton.text =
                context.getString(R.string.x_buy_now, value.newPrice)
        }
    }
}
