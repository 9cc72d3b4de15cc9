/*
 * Supplies a HistoryLogDetailsBinding on request by inflating it with the held fragment's activity
 * layout inflater.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.databinding.HistoryLogDetailsBinding

class QrCodeBottomSheetFragmentBindingLambda(
    private val fragment: SearchedBundlesBindingDelegate
) : Function0<HistoryLogDetailsBinding> {
    override fun invoke(): HistoryLogDetailsBinding {
        // Each call inflates a new binding with no parent view.
        return HistoryLogDetailsBinding.inflate(
            fragment.activity.layoutInflater
        )
    }
}
