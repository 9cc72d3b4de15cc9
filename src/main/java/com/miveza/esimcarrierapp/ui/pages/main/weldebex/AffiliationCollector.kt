/*
 * Passes every affiliation value, null included, unchanged to the wrapped callback; the function
 * has no suspension point of its own.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel

internal class AffiliationCollector(
    private val onAffiliation: (AffiliationModel?) -> Unit
) {
    suspend operator fun invoke(value: AffiliationModel?) {
        onAffiliation(value)
    }
}
