package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.weldebex.WeldeBexCollector

/**
 * A data plans page's deeplink observer: once the page shows its first list, a pending deeplink
 * (country or region code) opens its plans screen (WeldeBexCollector mode 0). Suspends while the
 * page lives.
 */
suspend fun WeldeBexPagerItemObserveDataState(pagerItem: WeldeBexPagerItem) {
    pagerItem.viewModel.weldeBexFragmentDeeplink.collect(WeldeBexCollector(0, pagerItem))
}
