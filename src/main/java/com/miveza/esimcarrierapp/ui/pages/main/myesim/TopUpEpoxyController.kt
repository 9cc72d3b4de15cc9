/*
 * Turns a list of BundleInfoResponse items into top-up plan rows, one TopupPlanBindingModel per
 * item in list order, each holding its item and the single buy-now callback given at construction.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.ui.core.AppEpoxyController
import app.di.TopupPlanBindingModel

class TopUpEpoxyController(
    private val onBuyNowClick: (bundle: BundleInfoResponse) -> Unit
    ) : AppEpoxyController<BundleInfoResponse>() {

    /**
     * An empty list adds no models.
     */
    public override fun generateModels(data: List<BundleInfoResponse>) {

        data.forEachIndexed { _, item ->
            add(
                TopupPlanBindingModel()
                    .id(item.hashCode())
                    .bundle(item)
                    .onBuyNowClick(onBuyNowClick)
            )
        }

    }

}
