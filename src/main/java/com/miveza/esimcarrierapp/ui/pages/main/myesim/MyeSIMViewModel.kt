/*
 * Loads the user's current and expired eSIM bundles through use cases. Each successful list is
 * mirrored into the local eSIM DAO, and that cache is read back when a request fails. The lookups
 * for consumption, history log, top-up bundles and transactions each hand a non-null result to the
 * caller's callback. The view model stays registered on the default EventBus for its lifetime, and
 * a purchase event raises two refresh flags that observers can react to by reloading both lists.
 */
package com.miveza.esimcarrierapp.ui.pages.main.myesim

import app.esim.data.ESimDao
import app.wallet.model.PurchaseEvent
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleConsumptionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchTransactionHistoryUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetBundleConsumptionUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetHistoryLogDetailsUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.TopUpRelatedBundleUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.UserBundleUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.execute
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import repository.BundlesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.viewModelScope

class MyeSIMViewModel(
    private val bundlesRepository: BundlesRepository,
    private val fetchTransactionHistoryUseCase: FetchTransactionHistoryUseCase,
    private val getTopUpRelatedBundleUseCase: TopUpRelatedBundleUseCase,
    private val getBundleConsumptionUseCase: GetBundleConsumptionUseCase,
    private val getHistoryLogDetailsUseCase: GetHistoryLogDetailsUseCase,
    private val userBundleUseCase: UserBundleUseCase,
    private val eSimDAO: ESimDao
) : BaseFragmentViewModel() {

    /**
     * Set to true by onPurchaseSuccess. A StateFlow ignores a write equal to its current value, so
     * a later purchase only emits again if an observer has reset the flag to false in between.
     */
    val refreshCurrentESIMController: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val refreshExpiredESIMController: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Must be paired with the unregister in onCleared; otherwise the bus keeps delivering
        // events to, and holding, a cleared view model.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun currentUserBundles(onSuccess: (List<UserBundlesResponse>) -> Unit, onError: (Int) -> Unit) {
        collect(userBundleUseCase.execute(state = MyESimBundleState.CURRENT), {
            // A null response or null bundle list skips both the cache write and onSuccess, so the
            // caller gets no success callback at all.
            it?.bundles?.let { bundles ->
                eSimDAO.clearPlans()
                // Runs after clearPlans, so the cache holds only the latest CURRENT response, each
                // entry tagged with that state.
                eSimDAO.insertPlans(bundles.map { it.toMyESimEntity(MyESimBundleState.CURRENT) })
                onSuccess(bundles)
            }
        }, { code, _, _ ->
            onError(code)
            // On failure, serve the locally cached eSIMs instead
            viewModelScope.launch {
                // Runs after onError has already been called, so the caller receives both an error
                // code and an onSuccess with the cached used plans, which may be an empty list.
                eSimDAO.getUsedPlans().map { it.toBundlesResponse() }.let { onSuccess(it) }
            }
        })
    }

    fun expiredUserBundles(onSuccess: (List<UserBundlesResponse>) -> Unit, onError: (Int) -> Unit) {
        collect(userBundleUseCase.execute(state = MyESimBundleState.EXPIRED), {
            it?.bundles?.let { bundles ->
                eSimDAO.deleteAllPlans()
                // Runs after deleteAllPlans has removed the cached rows, and stores the fresh list
                // tagged as EXPIRED.
                eSimDAO.insertPlans(bundles.map { it.toMyESimEntity(MyESimBundleState.EXPIRED) })
                onSuccess(bundles)
            }
        }, { code, _, _ ->
            onError(code)
            // On failure, serve the locally cached eSIMs instead
            viewModelScope.launch {
                // Same fallback as for current bundles, but it reads the expired plans from the
                // cache.
                eSimDAO.getExpiredPlans().map { it.toBundlesResponse() }.let { onSuccess(it) }
            }
        })
    }

    fun getBundleConsumption(iccid : String, onSuccess: (BundleConsumptionResponse) -> Unit) {
        collect(getBundleConsumptionUseCase.execute(iccid = iccid), {
            // The result is forwarded only when it is non-null; a null payload produces no
            // callback and no error.
            it?.let {onSuccess(it)}
        })
    }

    fun getHistoryLogDetails(historyLogId : String, onSuccess: (HistoryLogDetailsResponse) -> Unit) {
        collect(getHistoryLogDetailsUseCase.execute(historyId = historyLogId), {
            it?.let {onSuccess(it)}
        })
    }

    fun getTopUpRelatedBundle(iccid: String, bundleCode : String, onSuccess: (List<BundleInfoResponse>) -> Unit) {
        collect(getTopUpRelatedBundleUseCase.execute(bundleCode = bundleCode, simCardIccid = iccid), {
            it?.let {onSuccess(it)}
        })
    }

    fun getTransactionDetails(iccid: String, onSuccess: (TransactionHistoryResponse) -> Unit) {
        collect(fetchTransactionHistoryUseCase.execute(iccid = iccid), {
            it?.let {onSuccess(it)}
        })
    }

    /**
     * Delivered on the main thread. It marks both lists for reload after any PurchaseEvent,
     * without checking its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseSuccess(event: PurchaseEvent) {
        refreshCurrentESIMController.value = true
        refreshExpiredESIMController.value = true
    }
}
