/*
 * Sends a top-up lookup for a bundle to the bundles repository's API and offers execute, which
 * casts that result to a typed flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder
import kotlinx.coroutines.flow.Flow
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse

suspend operator fun TopUpRelatedBundleUseCase.invoke(bundleKey: String, locale: String) =
    (this.bundlesRepository as ApiHolder).api.topUpRelated(bundleKey, locale)

/**
 * Generic arguments are erased, so at runtime this cast checks only that the result is a Flow.
 */
@Suppress("UNCHECKED_CAST")
fun TopUpRelatedBundleUseCase.execute(bundleCode: String, simCardIccid: String) =
    invoke(bundleCode, simCardIccid) as Flow<Resource<List<BundleInfoResponse>>>
