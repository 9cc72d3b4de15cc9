/*
 * Adapts a three-argument error callback to the affiliation callback, which receives null while
 * all three arguments are dropped.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel

internal class AffiliateDataErrorHandler(
    private val onError: (AffiliationModel?) -> Unit
) : (Int, String, Int) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Int) {
        onError(null)
    }
}
