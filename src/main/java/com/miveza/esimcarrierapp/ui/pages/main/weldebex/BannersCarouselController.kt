/*
 * Builds a carousel of up to three banners, each shown only when its flag is set, in the fixed
 * order consumption, refer-and-earn, rewards. Each banner's click is forwarded to the matching
 * constructor callback, and changing any flag schedules a new model build.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.airbnb.epoxy.EpoxyController
import app.di.ConsumptionBannerModel
import app.di.ReferAndEarnBannerBindingModel
import app.di.RewardsBannerBindingModel

class BannersCarouselController(
    private val onCashbackClicked: () -> Unit,
    private val onReferAndEarnClicked: () -> Unit,
    private val onConsumptionClicked: () -> Unit,
) : EpoxyController() {
    /**
     * Allows a banner to shown the eligibility condition is true
     */
    var shouldShowConsumption: Boolean = false
        set(value) {
            // Every assignment requests a rebuild, even when the value is unchanged, so setting
            // several flags in a row issues several requests.
            field = value
            requestModelBuild()
        }

    /**
     * Allows a banner to shown the eligibility condition is true
     */
    var shouldShowReferAndEarn: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var shouldShowRewards: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // 1. Consumption Banner
        if (shouldShowConsumption) {
            // Fixed string ids let Epoxy match each banner across rebuilds, so toggling one flag
            // adds or removes only that banner.
            add(
                ConsumptionBannerModel()
                    .id("consumptionBanner")
                    .onLowBalanceClick { onConsumptionClicked.invoke() },
            )
        }

        // 2. ReferAndEarn Banner
        if (shouldShowReferAndEarn) {
            add(
                ReferAndEarnBannerBindingModel()
                    .id("referAndEarnBanner")
                    .onReferAndEarnClick { onReferAndEarnClicked.invoke() },
            )
        }

        // 3. Rewards Banner
        if (shouldShowRewards) {
            add(
                RewardsBannerBindingModel()
                    .id("rewardsBanner")
                    .onCashbackClick { onCashbackClicked.invoke() },
            )
        }
    }
}
