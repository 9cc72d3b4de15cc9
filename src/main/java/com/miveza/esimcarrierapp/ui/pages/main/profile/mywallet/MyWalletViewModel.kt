/*
 * Handles the wallet screen's data: it fetches the user's info, stores it in preferences and
 * publishes it briefly through a state flow, reads the login flag synchronously, and redeems
 * voucher codes with results passed to caller callbacks. Both preference calls cast prefsStore to
 * PrefsStoreRepository, so the injected store must be that type or a ClassCastException is thrown.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.RedeemVoucherResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.domain.use_case.RedeemVoucherUseCase
import com.miveza.esimcarrierapp.domain.use_case.execute
import com.miveza.esimcarrierapp.domain.use_case.usernotification.GetUserInfoUseCase
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import repository.PrefsStore
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class MyWalletViewModel(
    private val prefsStore: PrefsStore,
    private val redeemVoucherUseCase: RedeemVoucherUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : BaseFragmentViewModel() {

    /**
     * Holds a fetched user only for about 100 ms after each successful fetch and is null the rest
     * of the time.
     */
    private val _userInfo = MutableStateFlow<UserInfoResponse?>(null)
    val userInfo: StateFlow<UserInfoResponse?> = _userInfo.asStateFlow()

    fun getUserInfo() {
        // A null response returns early, so nothing is saved or emitted.
        collect(
            dataFlow = getUserInfoUseCase.getUserInfo(),
            onSuccess = { response ->
                response ?: return@collect

                (prefsStore as PrefsStoreRepository).saveUserData(response)

                this@MyWalletViewModel._userInfo.emit(response)

                delay(100)

                // Clear the value again after it has been emitted
                this@MyWalletViewModel._userInfo.emit(null)
            },
            onLoading = {}
        )
    }

    /**
     * Blocks the caller until the login flow yields its first value; an empty flow or a null value
     * counts as not logged in.
     */
    fun isLoggedIn(): Boolean {
        return runBlocking {
            (prefsStore as PrefsStoreRepository).isLoggedIn().firstOrNull() ?: false
        }
    }

    fun redeemVoucher(
        voucherCode: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        runBlocking {
            // A null response or null amount calls neither callback. For example, an amount of
            // 20.0 becomes BigDecimal 20.0, stripped to 2E+1, and is passed as "20". Only the
            // error message reaches onError; the code and type are dropped.
            collect(
                dataFlow = redeemVoucherUseCase.execute(RedeemVoucherRequest(voucherCode)),
                onSuccess = { response: RedeemVoucherResponse? ->
                    val amount = response?.amountAdded ?: return@collect
                    val stripped = BigDecimal(amount.toString())
                        .stripTrailingZeros()
                        .toPlainString()

                    onSuccess(stripped)
                },
                onError = { code, message, type ->
                    onError(message)
                }
            )
        }
    }
}
