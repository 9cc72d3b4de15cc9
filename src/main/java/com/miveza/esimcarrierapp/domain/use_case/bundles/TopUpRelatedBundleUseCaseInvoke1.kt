package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder

/**
 * Fetches top-up bundles related to bundleKey for the given locale.
 */
suspend operator fun TopUpRelatedBundleUseCase.invoke(bundleKey: String, locale: String) =
    (this.bundlesRepository as ApiHolder).api.topUpRelated(bundleKey, locale)
