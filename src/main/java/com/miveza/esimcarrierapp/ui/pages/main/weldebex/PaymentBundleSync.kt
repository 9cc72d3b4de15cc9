/*
 * Rewrites local plans from two bundle responses: current bundles are stored first, then expired
 * ones. Each input is unwrapped as Resource, then BaseResponse, then UserBundlesResponseWrapper. A
 * mismatch or null at any layer yields null and skips that step.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponseWrapper
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import app.esim.data.PlanDao

internal class PaymentBundleSync(private val viewModel: WeldeBexViewModel) {
    // Returns null when there are no expired bundles to store.
    suspend fun sync(currentResource: Any?, expiredResource: Any?): Unit? {
        // This is a hard cast, so a DAO of another type throws before anything is written.
        val dao = viewModel.eSimDAO as PlanDao
        val current = (currentResource as? Resource<*>)?.data?.let {
            val data = (it as? BaseResponse<*>)?.data as? UserBundlesResponseWrapper
            data?.bundles
        }
        // An empty but non-null list still clears the plans and then inserts nothing.
        current?.let { bundles ->
            dao.clearPlans()
            dao.insertPlans(bundles.map { it.toMyESimEntity(MyESimBundleState.CURRENT) })
        }
        val expired = (expiredResource as? Resource<*>)?.data?.let {
            val data = (it as? BaseResponse<*>)?.data as? UserBundlesResponseWrapper
            data?.bundles
        }
        return expired?.let { bundles ->
            dao.deleteAllPlans()
            dao.insertPlans(bundles.map { it.toMyESimEntity(MyESimBundleState.EXPIRED) })
            // The explicit Unit makes the let return non-null whenever expired bundles exist.
            Unit
        }
    }
}
