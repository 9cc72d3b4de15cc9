/*
 * Maps a bundle state to a status string, then requests the user's bundles through the bundles
 * repository's API, with execute casting the result to a typed flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import kotlinx.coroutines.flow.Flow
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponseWrapper

suspend operator fun UserBundleUseCase.invoke(bundleState: MyESimBundleState) = run {

    // This when is an expression, so it must cover every enum constant, and adding a constant
    // stops this from compiling until it is mapped.
    val status = when (bundleState) {
        // CURRENT is sent as "used", not as the constant's own name.
        MyESimBundleState.CURRENT -> "used"
        MyESimBundleState.EXPIRED -> "expired"
    }

    (this.bundlesRepository as ApiHolder).api.userBundles(1000, 0, status)
}

@Suppress("UNCHECKED_CAST")
fun UserBundleUseCase.execute(state: MyESimBundleState) = invoke(state) as Flow<Resource<UserBundlesResponseWrapper>>
