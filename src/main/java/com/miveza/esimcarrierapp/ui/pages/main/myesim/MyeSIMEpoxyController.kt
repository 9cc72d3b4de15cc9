/*
 * Builds the Epoxy models for a list of user bundles. It adds one MyEsimModel row per bundle, or a
 * single MyEsimEmptyModel when the list is null or empty. Each row gets an image resource, picked
 * from the bundle's first searched code or else its coverage, plus the click callbacks passed to
 * the constructor. The bundleState fixed at construction goes to every row and to the empty model,
 * and it decides whether rows receive the consumption callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import com.airbnb.epoxy.TypedEpoxyController
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import datastore.CountryLookup
import app.di.MyEsimEmptyModel
import app.di.MyEsimModel
import app.di.MyEsimShimmerListModel
import settings.CountryFlags

class MyeSIMEpoxyController(
    private val bundleState: MyESimBundleState,
    private val onBundleClick: (bundle: UserBundlesResponse) -> Unit = {},
    private val onQrClick: (bundle: UserBundlesResponse) -> Unit = {},
    private val onConsumptionClick: (simSerial: String) -> Unit = {},
    private val onTopUpClick: (bundle: UserBundlesResponse) -> Unit = {},
    private val onCheckOurPlansClick: () -> Unit
) : TypedEpoxyController<List<UserBundlesResponse>>() {

    private fun showShimmerPlaceholder() {
        for (i in 0 until 10)
            add(MyEsimShimmerListModel().id(i))
    }

    public override fun buildModels(list: List<UserBundlesResponse>?) {

        if (!list.isNullOrEmpty()) {

            list.forEachIndexed { _, item ->

                // Flag of the first searched country code, otherwise an image derived from the coverage
                val bundleResId: Int?
                val searchedCodeList = item.searchedCodeList
                // With a null or empty searchedCodeList the image comes from the coverage lookup,
                // and it is null when coverage is null. Otherwise only the first code picks the
                // flag, so a list of two codes shows the first code's flag.
                bundleResId = if (searchedCodeList.isNullOrEmpty()) {
                    item.coverage?.run { CountryLookup.find(this).iconRes }
                } else {
                    CountryFlags.getFlagResId(EsimApp.appContext!!, searchedCodeList.first())
                }

                add(
                    MyEsimModel()
                        .id(item.hashCode())
                        .bundle(item)
                        .bundleImage(bundleResId)
                        .bundleState(bundleState)
                        .onQrClick(this@MyeSIMEpoxyController.onQrClick)
                        .onTopUpClick(this@MyeSIMEpoxyController.onTopUpClick)
                        .onBundleClick(this@MyeSIMEpoxyController.onBundleClick)
                        .also {
                            // Only CURRENT rows get the consumption callback, so rows in any other
                            // state are built without onConsumptionClick being set.
                            if (bundleState == MyESimBundleState.CURRENT) {
                                it.onConsumptionClick(this@MyeSIMEpoxyController.onConsumptionClick)
                            }
                        }
                )

            }
        } else {
            // A null list and an empty list both reach here, so both show the empty model with the
            // plans callback and the current bundleState.
            add(
                MyEsimEmptyModel()
                    .withFixedId()
                    .onCheckOurPlansClick(onCheckOurPlansClick)
                    .state(bundleState)
            )
        }

    }

}
