package com.miveza.esimcarrierapp.domain.use_case.bundles

import app.flow.ApiHolder
import com.miveza.esimcarrierapp.utils.MyESimBundleState

suspend operator fun UserBundleUseCase.invoke(bundleState: MyESimBundleState) = run {

    // Exhaustive when, so a new MyESimBundleState value needs a status string here.
    val status = when (bundleState) {
        MyESimBundleState.USED -> "used"
        MyESimBundleState.EXPIRED -> "expired"
    }

    (this.bundlesRepository as ApiHolder).api.userBundles(1000, 0, status)
}
