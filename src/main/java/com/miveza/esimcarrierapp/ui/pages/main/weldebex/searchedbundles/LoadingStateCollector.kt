package com.miveza.esimcarrierapp.ui.pages.main.weldebex.searchedbundles

import com.miveza.esimcarrierapp.utils.NetworkCallState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the view model's fetch state on a searched-bundles screen (kind 0 the countries screen,
 * kind 1 the region screen): placeholders while LOADING, the current plans otherwise.
 */
class LoadingStateCollector(
    private val layoutRecyclerView: SearchedBundlesController,
    private val kind: Int,
) : FlowCollector<NetworkCallState> {
    override suspend fun emit(value: NetworkCallState) {
        layoutRecyclerView.isLoading = value == NetworkCallState.LOADING
        // A typed controller rebuilds through setData; the plans it holds stay.
        layoutRecyclerView.setData(layoutRecyclerView.currentData)
    }
}
