/*
 * A single FlowCollector whose emit does one of three jobs chosen by kind, with first and second
 * cast to that job's types. Kind 0 takes a has-agent flag and collects the combined user-info,
 * refer-and-earn and reward-banner flows into a BannersFlowCollector for the carousel. Kind 1
 * pushes a bundle list into the Epoxy controller and starts deeplink observation. Any other kind
 * filters bundles by a search query and forwards the result downstream.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.weldebex.BannersFlowCollector
import app.weldebex.WeldeBexCollector
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WeldeBexFlowCollector(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Keeps the deeplink job across emits on this instance, so repeated lists do not start
     * duplicate collectors.
     */
    private var deeplinkJob: Job? = null

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val hasAgent = value as Boolean
                val fragment = first as WeldeBexFragment
                // This collect does not return until the combined flow completes, so the outer
                // emit waits along with it.
                kotlinx.coroutines.flow.combine(
                    fragment.mainViewModel.userInfo,
                    fragment.mainViewModel.getShowReferAndEarn(),
                    fragment.mainViewModel.getShowRewardBanner(),
                    UserInfoFlagsMapper()::invoke
                ).collect(BannersFlowCollector(second as BannersCarouselController, hasAgent))
            }
            1 -> {
                val list = value as MutableList<BundleInfoResponse>
                (first as WeldeBexEpoxyController).setData(list)
                // A non-empty list starts the observer unless it is already running, and an empty list starts none.
                if (list.isNotEmpty() && deeplinkJob?.isActive != true) {
                    val pagerItem = second as WeldeBexPagerItem
                    // Tied to the pager item's lifecycle, so it is cancelled with that lifecycle,
                    // and a later non-empty list can start it again.
                    deeplinkJob = pagerItem.lifecycleScope.launch {
                        pagerItem.viewModel.weldeBexFragmentDeeplink.collect(WeldeBexCollector(0, pagerItem))
                    }
                }
            }
            else -> {
                val downstream = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                val list = value as List<BundleInfoResponse>
                // A null or blank query passes the whole list through unchanged.
                val query = second as String?
                if (query.isNullOrBlank()) {
                    downstream.emit(list)
                } else {
                    // Keeps a bundle if the lowercased query appears in its validity text, its
                    // limit-and-unit text, or its bundle code. For example, "30" matches validity
                    // 30 as "30 days", and "GB" matches limit 5 with unit GB as "5 gb".
                    val filtered = list.filter {
                        "${it.validity} days".contains(query.lowercase(Locale.ROOT)) ||
                            "${it.gprsLimit} ${it.dataUnit}".lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) ||
                            (it.bundleCode?.contains(query, ignoreCase = true) == true)
                    }
                    downstream.emit(filtered)
                }
            }
        }
    }
}
