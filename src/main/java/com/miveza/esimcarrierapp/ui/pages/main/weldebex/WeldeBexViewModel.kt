package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import app.weldebex.SearchFilterFlow
import app.weldebex.SearchQueryFlow
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.esim.data.ESimDao
import app.weldebex.PromoRedeemResult
import app.extensions.toSafeFloat
import app.flow.ApiRepository
import app.main.listeners.AffiliationAmountEvent
import app.main.listeners.AffiliationDiscountEvent
import app.main.listeners.AffiliationEnterDrawEvent
import app.main.listeners.AffiliationRedeemAmountEvent
import app.main.listeners.AffiliationRedeemedEvent
import app.main.listeners.MainViewState
import app.main.listeners.NoneState
import repository.PrefsStore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.requests.SearchBundlesRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundleInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.BuyBundleDataModel
import com.miveza.esimcarrierapp.data.remote.model.responses.HistoryLogDetailsResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.TransactionHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.UsageNotificationModel
import com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.BuyBundleUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.CancelPaymentUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.CheckExistingBundleUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchBundleDetailsUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchBundlesByRegionUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchBundlesUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetHistoryLogDetailsLimitedUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetHistoryLogDetailsUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetNonceUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.RedeemPromoCodeUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.SearchBundlesUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.TransactionHistoryUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.UsageNotificationUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.UserBundleUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.TemporaryLoginUseCase
import com.miveza.esimcarrierapp.domain.use_case.bundles.execute
import com.miveza.esimcarrierapp.domain.use_case.registration.execute
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import com.miveza.esimcarrierapp.ui.core.contracts.showCustomDialog
import com.miveza.esimcarrierapp.ui.core.contracts.showPaymentMethodPicker
import com.miveza.esimcarrierapp.ui.core.contracts.showWalletBalanceBottomSheet
import com.miveza.esimcarrierapp.utils.AnalyticsUtils
import com.miveza.esimcarrierapp.utils.BundleType
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import com.miveza.esimcarrierapp.utils.NetworkCallState
import com.miveza.esimcarrierapp.utils.PaymentMethod
import com.miveza.esimcarrierapp.utils.PurchaseType
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

class WeldeBexViewModel(
    private val fetchBundlesUseCase: FetchBundlesUseCase,
    private val searchBundlesUseCase: SearchBundlesUseCase,
    private val bundlesByRegionUseCase: FetchBundlesByRegionUseCase,
    private val fetchBundleDetailsUseCase: FetchBundleDetailsUseCase,
    private val temporaryLoginUseCase: TemporaryLoginUseCase,
    private val buyBundleUseCase: BuyBundleUseCase,
    private val getHistoryLogDetailsLimitedUseCase: GetHistoryLogDetailsLimitedUseCase,
    private val getHistoryLogDetailsUseCase: GetHistoryLogDetailsUseCase,
    private val checkExistingBundleUseCase: CheckExistingBundleUseCase,
    internal val redeemPromoCodeUseCase: RedeemPromoCodeUseCase,
    private val cancelPaymentUseCase: CancelPaymentUseCase,
    private val usageNotificationUseCase: UsageNotificationUseCase,
    private val transactionHistoryUseCase: TransactionHistoryUseCase,
    private val prefsStore: PrefsStore,
    internal val affiliationUseCase: AffiliationUseCase,
    private val profileRepository: ApiRepository,
    private val getNonceUseCase: GetNonceUseCase,
    private val integrityManager: IntegrityManager,
    private val analyticsUtils: AnalyticsUtils,
    private val userBundleUseCase: UserBundleUseCase,
    internal val eSimDAO: ESimDao
): BaseFragmentViewModel() {

    private val _selectedCountry = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val selectedCountry: StateFlow<List<Pair<String, String>>> get() = _selectedCountry

    private val _searchedBundlesResponse =
        MutableStateFlow<List<BundlesSearchResponse>>(emptyList())
    val searchedBundlesResponse: StateFlow<List<BundlesSearchResponse>> get() = _searchedBundlesResponse

    private val fetchBundlesState: MutableStateFlow<NetworkCallState> =
        MutableStateFlow(NetworkCallState.LOADING)

    fun getFetchBundlesState(): MutableStateFlow<NetworkCallState> {
        return fetchBundlesState
    }

    val countryBundles = MutableStateFlow(listOf<BundleInfoResponse>())
    val regionBundles = MutableStateFlow(listOf<BundleInfoResponse>())
    val globalBundles = MutableStateFlow(listOf<BundleInfoResponse>())

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> get() = _searchQuery

    private val _countriesSearchQuery = MutableStateFlow("")
    val countriesSearchQuery: StateFlow<String> get() = _countriesSearchQuery

    /**
     * flatMapLatest drops the previous filter when the query changes. An empty query matches every
     * bundle, because contains("") is true.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredCountryBundles: Flow<List<BundleInfoResponse>> = searchQuery.flatMapLatest { query ->
        SearchFilterFlow(countryBundles, query, this, 0) as Flow<List<BundleInfoResponse>>
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredRegionBundles: Flow<List<BundleInfoResponse>> = searchQuery.flatMapLatest { query ->
        SearchFilterFlow(regionBundles, query, this, 1) as Flow<List<BundleInfoResponse>>
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredGlobalBundles: Flow<List<BundleInfoResponse>> = searchQuery.flatMapLatest { query ->
        SearchQueryFlow(globalBundles, query) as Flow<List<BundleInfoResponse>>
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredSearchCountryBundles: Flow<List<BundleInfoResponse>> = countriesSearchQuery.flatMapLatest { query ->
        SearchFilterFlow(countryBundles, query, this, 2) as Flow<List<BundleInfoResponse>>
    }

    private val _bundlesByRegionResponse =
        MutableStateFlow<List<BundlesByRegionResponse>>(emptyList())
    val bundlesByRegionResponse: StateFlow<List<BundlesByRegionResponse>> get() = _bundlesByRegionResponse

    private val fetchUsageNotificationState: MutableStateFlow<NetworkCallState> =
        MutableStateFlow(NetworkCallState.LOADING)

    fun getFetchUsageNotificationState(): MutableStateFlow<NetworkCallState> {
        return fetchUsageNotificationState
    }

    private val _mainViewState = MutableStateFlow<MainViewState>(value = NoneState)
    val mainViewState = _mainViewState.asStateFlow()

    private val _weldeBexFragmentDeeplink: MutableStateFlow<WeldeBexDeeplink?> =
        MutableStateFlow(null)
    val weldeBexFragmentDeeplink: StateFlow<WeldeBexDeeplink?> =
        _weldeBexFragmentDeeplink.asStateFlow()


    private val _transactionHistoryResponse: MutableStateFlow<TransactionHistoryResponse?> =
        MutableStateFlow(null)
    val transactionHistoryResponse: StateFlow<TransactionHistoryResponse?> =
        _transactionHistoryResponse

    private val transactionHistoryState: MutableStateFlow<NetworkCallState> =
        MutableStateFlow(NetworkCallState.LOADING)

    fun getTransactionHistoryState(): MutableStateFlow<NetworkCallState> {
        return transactionHistoryState
    }

    internal val _buyBundleResponse: MutableStateFlow<BuyBundleDataModel?> = MutableStateFlow(null)
    val buyBundleResponse: StateFlow<BuyBundleDataModel?> =
        _buyBundleResponse

    private val _historyLogDetailsResponse: MutableStateFlow<HistoryLogDetailsResponse?> =
        MutableStateFlow(null)
    val historyLogDetailsResponse: StateFlow<HistoryLogDetailsResponse?> =
        _historyLogDetailsResponse

    /**
     * This is the last bundle details fetched, read as a price fallback when no total is given.
     */
    private var _bundleDetailsResponse: BundleDetailsResponse? = null

    // Holds the pending NavDirections
    private val _navDirection = MutableStateFlow<NavDirections?>(null)

    /**
     * -1 means no pending navigation, and 0 is the data plans position.
     */
    private val _navigateToPosition = MutableStateFlow(-1)
    val navigateToPosition: StateFlow<Int> get() = _navigateToPosition

    private val _isPaymentSuccessful = MutableStateFlow(value = false)
    val isPaymentSuccessful: StateFlow<Boolean> = _isPaymentSuccessful


    fun navigateToWeldeBex() {
        _navigateToPosition.value = 0
    }

    fun resetNavigationTrigger() {
        _navigateToPosition.value = -1
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun updateCountriesSearchQuery(query: String) {
        _countriesSearchQuery.value = query
    }

    fun setWeldeBexFragmentDeeplink(deeplink: WeldeBexDeeplink?) {
        _weldeBexFragmentDeeplink.value = deeplink
    }


    /**
     * The caller awaits the result. A failure is thrown at await.
     */
    fun redeemPromoCode(promoCode: String, bundleCode: String): Deferred<PromoRedeemResult> =
        viewModelScope.async {
            redeemPromoCodeSuspend(
                promoCode, bundleCode
            )
        }

    fun selectCountry(
        countryCode: String,
        countryName: String,
        fireApi: Boolean = true,
        onCountrySelected: () -> Unit = {}
    ) {
        // A new list is assigned because StateFlow emits only when the value changes by equals.
        // Mutating the same list would not notify collectors. Duplicates are not checked, so the
        // same code can be added twice.
        val currentSelection = _selectedCountry.value.toMutableList()
        currentSelection.add(Pair(countryCode, countryName))
        _selectedCountry.value = currentSelection
        if (fireApi) {
            fetchSearchedBundles { onCountrySelected() }
        }
    }


    fun removeCountry(countryCode: String, onCountryRemoved: () -> Unit) {
        val currentSelection = _selectedCountry.value.toMutableList()
        // This removes every entry with this code, including duplicates.
        currentSelection.removeIf { it.first == countryCode }
        _selectedCountry.value = currentSelection
        fetchSearchedBundles(onCountryRemoved)

    }

    /**
     * Null lists from the response become empty lists, so the filters always receive a list.
     */
    fun fetchAllBundles() {
        collect(fetchBundlesUseCase.execute(), onSuccess = {
            fetchBundlesState.value = NetworkCallState.ENDED
            countryBundles.value = it?.countries ?: listOf()
            regionBundles.value = it?.regions ?: listOf()
            globalBundles.value = it?.global ?: listOf()
        }, onError = { _, message, _ ->
            Log.v("ALEX,", "onError: $message")

            showToast(message)
            fetchBundlesState.value = NetworkCallState.ENDED
        }, onLoading = { fetchBundlesState.value = NetworkCallState.LOADING })
    }

    /**
     * All selected codes are sent. An empty selection sends an empty list. This shares
     * fetchBundlesState with the other bundle fetches.
     */
    fun fetchSearchedBundles(onSuccess: () -> Unit) {
        val regions = _selectedCountry.value.map { i ->
            i.first
        }
        collect(searchBundlesUseCase.execute(
            SearchBundlesRequest(regions)
        ), onSuccess = {
            fetchBundlesState.value = NetworkCallState.ENDED
            _searchedBundlesResponse.value = it ?: listOf()
            onSuccess()
        }, onError = { _, message, _ ->
            showToast(message)
            fetchBundlesState.value = NetworkCallState.ENDED

        }, onLoading = { fetchBundlesState.value = NetworkCallState.LOADING })
    }

    fun fetchBundlesByRegion(regionCode: String, onSuccess: () -> Unit) {
        collect(bundlesByRegionUseCase.execute(regionCode), onSuccess = {
            fetchBundlesState.value = NetworkCallState.ENDED
            _bundlesByRegionResponse.value = it ?: listOf()
            onSuccess()
        }, onError = { _, message, _ ->
            showToast(message)
            fetchBundlesState.value = NetworkCallState.ENDED
        }, onLoading = { fetchBundlesState.value = NetworkCallState.LOADING })
    }

    /**
     * The response is cached for the price fallback in decidePaymentMethod. The details sheet is
     * FetchBundleDetailsHandler's job.
     */
    fun fetchBundleDetails(bundleCode: String, bundleType: BundleType) {
        collect(fetchBundleDetailsUseCase.execute(bundleCode), onSuccess = { response ->
            _bundleDetailsResponse = response
        })
    }

    /**
     * The model is persisted before any state is emitted, so observers reading prefs see it. NONE
     * resets the state, and categories not listed leave it unchanged.
     */
    internal fun validateAffiliationProgram(affiliationModel: AffiliationModel) {
        viewModelScope.launch {
            prefsStore.setAffiliationModel(affiliationModel)

            when (affiliationModel.getAffiliationCategory()) {
                AffiliationCategory.DISCOUNT -> _mainViewState.emit(
                    AffiliationDiscountEvent(
                        affiliationModel
                    )
                )

                AffiliationCategory.AMOUNT -> _mainViewState.emit(
                    AffiliationAmountEvent(
                        affiliationModel
                    )
                )

                AffiliationCategory.NONE -> _mainViewState.emit(NoneState)
                AffiliationCategory.REDEEMED_AMOUNT -> _mainViewState.emit(
                    AffiliationRedeemAmountEvent(
                        affiliationModel
                    )
                )

                AffiliationCategory.REDEEMED -> _mainViewState.emit(
                    AffiliationRedeemedEvent(
                        affiliationModel
                    )
                )

                AffiliationCategory.ENTER_DRAW -> _mainViewState.emit(
                    AffiliationEnterDrawEvent(
                        affiliationModel
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * Only affiliateID and category are copied. A null result, from not found or from an error,
     * changes nothing.
     */
    fun getAndValidateAffiliation(affiliationId: String? = null) {
        viewModelScope.launch {
            affiliateData(affiliationId) { affiliateModel ->
                if (affiliateModel != null) {
                    val affiliationModel = AffiliationModel(
                        affiliateID = affiliateModel.affiliateID,
                        category = affiliateModel.category,
                        amount = null, discountRate = null, imageUrl = null, promoCode = null, draft = null
                    )
                    validateAffiliationProgram(affiliationModel)
                }
            }
        }
    }


    /**
     * This blocks the calling thread until the store emits. first() throws if the flow completes
     * without a value.
     */
    fun getUserCountry(): String {
        return runBlocking { prefStore.getShowUserCountry().first() }
    }

    fun temporaryLogin(
        email: String, bundleCode: String, onBuy: () -> Unit
    ) {
        val request = LoginRequest(
            email = email, referUserID = getReferralId()
        )

        // The temporary token is saved before the purchase is started. The stored affiliate id is
        // sent as affiliate_id, and is an empty string when none is stored.
        collect(temporaryLoginUseCase.execute(request), onSuccess = {
            it?.let { data -> prefsStore.saveToken(data.token) }
            val affiliateId = getAffiliateModel()
            buyBundleAsLimitedUser(
                BuyBundleRequest(
                    bundleCode = bundleCode,
                    topUpCode = null, iccid = null, paymentMethod = null, countryCode = null,
                    affiliationID = affiliateId
                ),
                onBuy
            )
        }, showLoading = false)
    }

    /**
     * This blocks the calling thread until the store emits. It returns null if the flow completes
     * empty.
     */
    private fun getReferralId(): String? {
        return runBlocking { prefsStore.getReferralId().firstOrNull() }
    }

    internal fun buyBundleAsLimitedUser(buyBundleRequest: BuyBundleRequest, onSuccess: () -> Unit) {
        generateNonce { token ->
            buyBundleRequest.appToken = token
            collect(buyBundleUseCase.execute(buyBundleRequest), onSuccess = {
                BuyBundleLimitedUserResponseHandler(onSuccess, this, buyBundleRequest)(it)
            })
        }
    }

    fun checkExistingBundle(
        bundleCode: String,
        promoCode: String,
        affiliateId: String,
        totalAmount: Double?,
        bundleDetailsResponse: BundleDetailsResponse,
        onGoToMyeSIMTriggered: () -> Unit,
        onBuy: () -> Unit
    ) {

        // A true status means a similar bundle was bought before, so the dialog is shown. A null
        // response counts as false.
        collect(checkExistingBundleUseCase.execute(bundleCode), onSuccess = { response ->
            val jumpPage = response?.status ?: false
            if (jumpPage) {
                showExistingBundleDialog(
                    bundleCode,
                    promoCode,
                    affiliateId,
                    totalAmount,
                    onGoToMyeSIMTriggered,
                    onBuy
                )
            } else {
                decidePaymentMethod(
                    bundleCode,
                    promoCode,
                    affiliateId,
                    totalAmount,
                    onBuy
                )
                // Purchase analytics are logged only on the direct path. Buying through the
                // dialog's positive button logs nothing here.
                analyticsUtils.logPurchaseCampaignEvent(
                    totalAmount.toSafeFloat().toFloat(),
                    bundleDetailsResponse.currencyCode ?: ""
                )
                analyticsUtils.facebookEventLog(
                    bundleDetailsResponse.currencyCode ?: "",
                    totalAmount.toSafeFloat().toFloat()
                )
            }
        }, onError = { _, message, _ ->
            showToast(message)
        })
    }

    private fun showExistingBundleDialog(
        bundleCode: String,
        promoCode: String,
        affiliateId: String,
        totalAmount: Double?,
        onGoToMyeSIMTriggered: () -> Unit,
        onBuy: () -> Unit
    ) {
        // The dialog appears only while a mediator is attached. Otherwise the call does nothing.
        uiViewViewModelMediator?.apply {
            val title =
                this@WeldeBexViewModel.getString(R.string.you_have_purchased_a_similar_esim_before)
            val msg =
                this@WeldeBexViewModel.getString(R.string.if_you_still_have_the_esim_on_your_device_and_you_will_use_it_from_there_it_is_faster_to_top_it_up)
            val positiveText = this@WeldeBexViewModel.getString(R.string.buy_a_new_esim)
            val negativeText = this@WeldeBexViewModel.getString(R.string.go_to_my_esim)
            pageContract.showCustomDialog(
                title = title,
                message = msg,
                positiveButtonText = positiveText,
                negativeButtonText = negativeText,
                onPositiveClick = {
                    decidePaymentMethod(
                        bundleCode,
                        promoCode,
                        affiliateId,
                        totalAmount,
                        onBuy
                    )
                },
                onNegativeClick = {
                    onGoToMyeSIMTriggered()
                }
            )
        }
    }

    private fun getCompatibilityDialogShown(): Boolean {
        return runBlocking { prefStore.getDidRunDeviceCompatibilityCheck().first() }
    }

    fun buyBundleAsLoggedInUser(
        buyBundleRequest: BuyBundleRequest,
        purchaseType: PurchaseType = PurchaseType.BUNDLE,
        paymentMethod: PaymentMethod,
        onSuccess: () -> Unit = {},
        onBuy: () -> Unit = {},
    ) {
        generateNonce { token ->
            buyBundleRequest.appToken = token
            // The response is stored with the method and purchase type. handlePaymentSheetResult
            // later reads the payment intent id from here.
            collect(buyBundleUseCase.execute(buyBundleRequest), onSuccess = { response ->
                BuyBundleLoggedInUserHandler({}, {}, this, purchaseType, paymentMethod, buyBundleRequest)(response)
                when (paymentMethod) {
                    // Wallet purchases call onSuccess. Every other method calls onBuy. Both run
                    // only when the response is non-null.
                    PaymentMethod.WALLET -> {
                        if (response != null) onSuccess()
                    }

                    else -> {
                        if (_buyBundleResponse.value != null) onBuy()
                    }
                }
            })
        }
    }

    fun handlePaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        viewModelScope.launch {
            // This falls back to an empty string when no buy response is stored. A cancel or
            // failure then sends an empty payment intent id.
            val paymentIntentId: String =
                _buyBundleResponse.value?.buyBundleResponse?.paymentIntentId ?: ""
            when (paymentSheetResult) {
                PaymentSheetResult.Completed -> {
                    val currentFlow =
                        userBundleUseCase.execute(MyESimBundleState.CURRENT)
                    val expiredFlow =
                        userBundleUseCase.execute(MyESimBundleState.EXPIRED)

                    // combine emits only after both the CURRENT and EXPIRED flows have emitted at
                    // least once. It sets the flag again on every later emission from either flow.
                    combine(currentFlow, expiredFlow) { current, expired ->
                        PaymentBundleSync(this@WeldeBexViewModel).sync(current, expired)
                        _isPaymentSuccessful.value = true
                    }.launchIn(viewModelScope)
                        .invokeOnCompletion {
                            disableLoader()
                        }
                }

                PaymentSheetResult.Canceled -> {
                    cancelPayment(CancelPaymentBody(paymentIntentId))
                }

                is PaymentSheetResult.Failed -> {
                    cancelPayment(CancelPaymentBody(paymentIntentId))
                }
            }
        }
    }

    private fun cancelPayment(body: CancelPaymentBody) {
        // The cancel result and any error are ignored.
        collect(cancelPaymentUseCase.execute(body), onSuccess = {}, onError = { _, _, _ -> }, onLoading = {})
    }

    private fun decidePaymentMethod(
        bundleCode: String,
        promoCode: String,
        affiliateId: String,
        totalAmount: Double?,
        onBuy: () -> Unit,
    ) {
        // The explicit total wins, then the price of the last fetched bundle details, then 0. For
        // example, a null total with a cached price of 12.5 gives 12.5.
        val totalAmntShow = totalAmount?.toFloat() ?: (_bundleDetailsResponse?.price ?: 0f)


        // The elvis operator binds before the comparison, so a missing balance counts as 0. With a
        // balance of 10 and a total of 12.5 this goes straight to Stripe. With a balance of 15 the
        // picker is shown. A total of 0 is never greater, so it always reaches the picker.
        if (totalAmntShow > getWalletBalance() ?: 0f) {
            // Country codes are read when payment starts, not when checkExistingBundle was called.
            val selectedCountryCodes = _selectedCountry.value.map { it.first }
            handleStripePaymentMethod(
                bundleCode = bundleCode,
                promoCode = promoCode,
                selectedCountryCodes = selectedCountryCodes,
                affiliateId = affiliateId,
                totalAmount = totalAmntShow,
                onBuy = onBuy
            )
        } else {
            uiViewViewModelMediator?.apply {
                pageContract.showPaymentMethodPicker { paymentMethod ->
                    val selectedCountryCodes = _selectedCountry.value.map { it.first }
                    executePaymentMethod(
                        bundleCode = bundleCode,
                        promoCode = promoCode,
                        affiliateId = affiliateId,
                        paymentMethod = paymentMethod,
                        selectedCountryCodes = selectedCountryCodes,
                        totalAmount = totalAmntShow,
                        onBuy = onBuy
                    )
                }
            }
        }
    }

    private fun executePaymentMethod(
        bundleCode: String,
        promoCode: String,
        affiliateId: String?,
        paymentMethod: PaymentMethod,
        selectedCountryCodes: List<String>,
        totalAmount: Float,
        onBuy: () -> Unit,
    ) {
        // topup_code and iccid are always null on this path. affiliate_id is sent only
        // when non-empty.
        val buyBundleRequest = BuyBundleRequest(
            bundleCode = bundleCode,
            topUpCode = null,
            iccid = null,

            paymentMethod = paymentMethod.code,
            countryCode = getUserCountry(),
            promoCode = promoCode,
            searchedCountries = selectedCountryCodes,
            affiliationID = if (affiliateId.isNullOrEmpty()) null else affiliateId
        )

        // A wallet purchase waits for confirmation in the balance sheet. Every other method buys
        // at once.
        if (paymentMethod == PaymentMethod.WALLET) {
            uiViewViewModelMediator?.let {
                it.pageContract.showWalletBalanceBottomSheet(
                    getWalletBalance() ?: 0f,
                    totalAmount
                ) {
                    buyBundleAsLoggedInUser(
                        buyBundleRequest,
                        paymentMethod = paymentMethod,
                        onBuy = onBuy
                    )
                }
            }

        } else {
            buyBundleAsLoggedInUser(
                buyBundleRequest,
                paymentMethod = paymentMethod,
                onBuy = onBuy
            )
        }
        // This event is sent as soon as a method is chosen, before the buy call or the wallet
        // confirmation has a result. Revenue is recorded in USD from the float total.
        Adjust.trackEvent(
            AdjustEvent("h4gfid").apply {
                setRevenue(totalAmount.toDouble(), "USD")
            })
    }

    private fun handleStripePaymentMethod(
        bundleCode: String,
        promoCode: String,
        selectedCountryCodes: List<String>,
        affiliateId: String?,
        totalAmount: Float,
        onBuy: () -> Unit,
    ) {
        executePaymentMethod(
            bundleCode = bundleCode,
            promoCode = promoCode,
            affiliateId = affiliateId,
            paymentMethod = PaymentMethod.STRIPE,
            selectedCountryCodes = selectedCountryCodes,
            totalAmount = totalAmount,
            onBuy = onBuy
        )
    }

    /**
     * This blocks the calling thread. It is an empty string when no affiliation model is stored.
     */
    internal fun getAffiliateModel(): String {
        return runBlocking { prefsStore.getAffiliationModel().firstOrNull()?.affiliateID ?: "" }
    }

    fun getHistoryLogDetails(
        historyLogId: String, onSuccess: (HistoryLogDetailsResponse) -> Unit, onError: () -> Unit
    ) {
        collect(getHistoryLogDetailsUseCase.execute(historyLogId), onSuccess = {
            if (it != null) onSuccess(it)
        }, onError = { _, message, _ ->
            showToast(message)
            onError()
        }, onLoading = {

        })
    }

    fun getHistoryLogDetailsLimited(
        onSuccess: (HistoryLogDetailsResponse) -> Unit,
        onError: () -> Unit
    ) {
        // The token is cleared whether the limited call succeeds or fails, which ends the
        // temporary session.
        collect(getHistoryLogDetailsLimitedUseCase.execute(), onSuccess = {
            prefStore.saveToken("")
            if (it != null) {
                onSuccess(it)
            }
        }, onError = { _, message, _ ->
            viewModelScope.launch { prefStore.saveToken("") }
            showToast(message)
            onError()
        }, onLoading = {

        })
    }

    fun getTransactionHistory(
        iccid: String,
    ) {
        // A null response leaves the previous history in place.
        collect(transactionHistoryUseCase.execute(iccid), onSuccess = {
            transactionHistoryState.value = NetworkCallState.ENDED
            it?.let { _transactionHistoryResponse.emit(it) }
        }, onError = { _, message, _ ->
            showToast(message)
            transactionHistoryState.value = NetworkCallState.ENDED
        }, onLoading = { transactionHistoryState.value = NetworkCallState.LOADING })
    }

    /**
     * Errors are reported as a null model rather than a toast.
     */
    private fun affiliateData(
        enteredText: String?, onSuccess: (AffiliationModel?) -> Unit
    ) {
        collect(affiliationUseCase.execute(enteredText.orEmpty()), onSuccess = {
            onSuccess(it)
        }, onError = { _, _, _ ->
            onSuccess(null)
        })
    }

    fun getTermsAndConditions(
        onSuccess: (String?) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                // onSuccess runs only when the request completes. Any exception becomes a toast
                // with its message, or an empty string.
                val response = profileRepository.api.getPage("terms_condition")
                onSuccess(response.data.pageContent)
            } catch (e: Exception) {
                showToast(e.message.orEmpty())
            }

        }
    }

    fun setNavDirection(action: NavDirections) {
        viewModelScope.launch {
            _navDirection.value = action
        }
    }

    fun isLoggedIn(): Boolean {
        return runBlocking { prefStore.isLoggedIn().first() }
    }

    /**
     * This blocks the calling thread. It is null when there is no user data or no balance, and
     * callers treat that as 0.
     */
    fun getWalletBalance(): Float? {
        return runBlocking { prefStore.getUserData().first()?.balance }
    }

    fun getUsageNotification(onSuccess: (List<UsageNotificationModel>?) -> Unit) {
        // onStart is null, so this call drives no loading state.
        collect(usageNotificationUseCase.execute(), onSuccess = {
            onSuccess(it)
        }, onError = { _, message, _ ->
            showToast(message)
        }, onLoading = null)
    }

    // Requests a Play Integrity token for the server nonce; passes null when that fails
    private fun generateNonce(onSuccess: (String?) -> Unit) {
        // The loader is shown only once a nonce arrives, since showLoading is false. Every failure
        // path hands null to onSuccess, so callers still send the buy request, with a null
        // appToken.
        collect(getNonceUseCase.execute(), onSuccess = { nonceData ->
            showLoader()
            val token = try {
                // A missing nonce is thrown so that the one catch below turns it into a null
                // token, the same as a failed integrity request.
                val nonce = nonceData?.nonce ?: throw NullPointerException("Null nonce")
                val integrityTokenRequest = IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .setCloudProjectNumber(544278518240L)
                    .build()
                // await suspends this collector until the Play Integrity task finishes. A failed
                // task throws and ends up as a null token.
                integrityManager.requestIntegrityToken(integrityTokenRequest).await().token()
            } catch (e: Exception) {
                null
            }
            onSuccess(token)
        }, onError = { _, _, _ ->
            onSuccess(null)
        }, showLoading = false)
    }

    companion object{
        /**
         * This matches on the country name only.
         */
        private fun Flow<List<BundleInfoResponse>>.filterPlanByQuery(query: String): Flow<List<BundleInfoResponse>> {
            return this.map { bundleCollection ->
                bundleCollection.filter { bundle ->
                    bundle.country.orEmpty().joinToString().contains(query, ignoreCase = true)
                }.toList()
            }
        }

        /**
         * This matches on code or slug, ignoring case.
         */
        private fun Flow<List<BundleInfoResponse>>.filterRegionByQuery(query: String): Flow<List<BundleInfoResponse>> {
            return this.map { bundleCollection ->
                bundleCollection.filter { bundle ->
                    bundle.regionCode.orEmpty().contains(query, ignoreCase = true) ||
                            bundle.regionName.orEmpty().contains(query, ignoreCase = true)
                }.toList()
            }

        }

        private fun Flow<List<BundleInfoResponse>>.filterRegionCountryByQuery(query: String): Flow<List<BundleInfoResponse>> {
            return this.map { bundleCollection ->
                bundleCollection.filter { bundle ->
                    bundle.country.orEmpty().joinToString().contains(query, ignoreCase = true)
                }.toList()
            }
        }
    }

}
