/*
 * Keeps the main screen's view model in step with stored preferences and remote use cases. Stored
 * login, user and banner flags are turned into StateFlows, and the user info and FCM token
 * requests go through the collect helper. An affiliate id, passed in or stored, loads an
 * affiliation model. That model is saved back to preferences and posted once to the screen as an
 * event chosen by its category.
 */
package com.miveza.esimcarrierapp.ui.pages.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miveza.esimcarrierapp.data.remote.model.AffiliationCategory
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.SingleEvent
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.domain.use_case.GetNotificationsCountUseCase
import com.miveza.esimcarrierapp.domain.use_case.execute
import com.miveza.esimcarrierapp.domain.use_case.SaveFCMTokenUseCase
import com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase
import com.miveza.esimcarrierapp.domain.use_case.usernotification.GetUserInfoUseCase
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import repository.PrefsStore
import app.main.listeners.AffiliationAmountEvent
import app.main.listeners.AffiliationDiscountEvent
import app.main.listeners.AffiliationEnterDrawEvent
import app.main.listeners.AffiliationRedeemAmountEvent
import app.main.listeners.AffiliationRedeemedEvent
import app.main.listeners.MainViewState
import app.main.listeners.NoneState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn

class MainViewModel(
    private val prefsStore: PrefsStore,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getNotificationsCountUseCase: GetNotificationsCountUseCase,
    private val saveFCMTokenUseCase: SaveFCMTokenUseCase,
    private val affiliationUseCase: AffiliationUseCase,
) : BaseViewModel() {

    /**
     * stateIn with an initial value does not suspend, so this holds false until a subscriber
     * appears and preferences emit; upstream is collected only while someone observes.
     */
    val isLoggedIn = runBlocking { prefsStore.isLoggedIn().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false) }

    private val _mainViewState = MutableLiveData<SingleEvent<MainViewState>>()
    val mainViewState: LiveData<SingleEvent<MainViewState>> = _mainViewState

    /**
     * Since this is a getter, each access builds a new StateFlow in viewModelScope, starting from
     * an empty UserInfoResponse.
     */
    val userInfo: StateFlow<UserInfoResponse?>
        get() = runBlocking { prefStore.getUserData().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UserInfoResponse()) }

    /**
     * The userInfo property's getter already compiles to getUserInfo(), so this JVM name avoids a
     * signature clash and is the name Java callers see.
     */
    @JvmName("refreshUserInfo")
    fun getUserInfo() {
        // A successful non-null response is written to prefsStore; loading emissions are ignored.
        collect(
            dataFlow = getUserInfoUseCase.getUserInfo(),
            onSuccess = { it?.let { prefsStore.saveUserData(it) } },
            onLoading = {},
        )
    }

    fun getAffiliateData(affiliateId: String? = null) {
        viewModelScope.launch {
            // the stored affiliate id is read even when an id was passed in
            val storedAffiliateId = getAffiliateModel()
            // A passed id wins; with no argument and a stored id of "A1", "A1" is requested.
            val affiliationId = affiliateId ?: storedAffiliateId
            // An empty id, whether passed in or because nothing is stored, sends no request.
            if (affiliationId.isNotEmpty()) {
                collect(
                    dataFlow = affiliationUseCase.execute(affiliationId),
                    onSuccess = {
                        it?.let {
                            // This saves the model and posts the matching event, so a later call
                            // with no argument reuses its id.
                            validateAffiliationProgram(it)
                        }
                    },
                    onError = { _, msg, _ -> showToast(msg) })
            }
        }

    }

    private fun getAffiliateModel(): String {
        // Blocks the calling thread until the first stored model arrives; a missing model or null
        // affiliateID gives "".
        return runBlocking { prefsStore.getAffiliationModel().firstOrNull() }?.affiliateID ?: ""
    }

    fun getNotificationsCount(onSuccess: (Int) -> Unit) {
        viewModelScope.launch {
            // The callback runs on every emission that carries an unread count, not only the first.
            getNotificationsCountUseCase.execute().collect {
                // Emissions with null data or a null count are skipped.
                it.data?.unreadCount?.let(onSuccess)
            }
        }
    }

    /**
     * Each call returns a new StateFlow that starts as false.
     */
    fun getShowReferAndEarn() = runBlocking { prefStore.getShowReferAndEarn().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false) }

    fun getShowRewardBanner() = runBlocking { prefStore.getShowReward().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false) }

    /**
     * Both outcomes are only logged; nothing reaches the UI.
     */
    fun saveFCM() {
        collect(dataFlow = saveFCMTokenUseCase.execute(), onSuccess = {
            Log.i("FCM", "FCM Token saved")
        }, onError = { code, msg, errorException -> Log.i("FCM", "FCM Token not saved") })
    }

    fun validateAffiliationProgram(affiliationModel: AffiliationModel) {
        viewModelScope.launch {
            // The model is persisted before any event is posted, so stored state is updated even
            // for categories that post nothing.
            prefsStore.setAffiliationModel(affiliationModel)
            when (affiliationModel.getAffiliationCategory()) {
                // postValue hands the event to the main thread, and if several are posted before
                // delivery, only the last is kept.
                AffiliationCategory.DISCOUNT -> _mainViewState.postValue(
                    SingleEvent(
                        AffiliationDiscountEvent (
                            affiliationModel
                        )
                    )
                )

                AffiliationCategory.REDEEMED_AMOUNT -> _mainViewState.postValue(
                    SingleEvent(
                        AffiliationRedeemAmountEvent(
                            affiliationModel
                        )
                    )
                )

                AffiliationCategory.AMOUNT -> _mainViewState.postValue(
                    (SingleEvent(
                        AffiliationAmountEvent(affiliationModel)
                    ))
                )

                AffiliationCategory.REDEEMED -> _mainViewState.postValue(
                    SingleEvent(AffiliationRedeemedEvent(affiliationModel))
                )

                AffiliationCategory.ENTER_DRAW -> _mainViewState.postValue(
                    SingleEvent(
                        AffiliationEnterDrawEvent(
                            affiliationModel
                        )
                    )
                )

                // NONE posts NoneState without the model; the else branch posts nothing.
                AffiliationCategory.NONE -> _mainViewState.postValue(SingleEvent(NoneState))
                else -> Unit
            }
        }
    }

}
