/*
 * Holds onboarding state for a fragment. Three boolean StateFlows start false and are filled from
 * PrefsStore when initializeViewModel runs, so observers see false until that coroutine finishes.
 * Affiliation lookups go through AffiliationUseCase via the base class collect, which posts
 * results to LiveData or shows the error message as a toast. The notification category and ICCID
 * are kept as one pair, both empty strings until set.
 */
package com.miveza.esimcarrierapp.ui.pages.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import repository.PrefsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnBoardingViewModel(
    private val prefsStore: PrefsStore,
    private val affiliationUseCase: AffiliationUseCase
): BaseFragmentViewModel() {


    private val _didUserOpenApp = MutableStateFlow(false)
    val didUserOpenApp: StateFlow<Boolean> = _didUserOpenApp

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn

    private val _didRunDeviceCompatibilityCheck = MutableStateFlow(false)
    val didRunDeviceCompatibilityCheck: StateFlow<Boolean> = _didRunDeviceCompatibilityCheck

    val notificationData = MutableStateFlow<Pair<String, String>>(Pair("", ""))

    val affiliateData = MutableLiveData<AffiliationModel>()

    /**
     * Each call starts a new collection, and postValue lets the result arrive off the main thread.
     */
    fun getAffiliateData(affiliationID: String) {

        collect(
            affiliationUseCase.execute(affiliationID),
            { affiliation ->
                affiliateData.postValue(affiliation)
            },
        { _, message, _ ->
            showToast(message)
        })

    }

    // Reads the stored flags once, one after the other.
    fun initializeViewModel() {
        viewModelScope.launch {
            // first() takes only the current stored value, so later preference changes do not
            // update these flows.
            _didUserOpenApp.value = prefsStore.getDidUserOpenApp().first()
            _isLoggedIn.value = prefsStore.isLoggedIn().first()
            _didRunDeviceCompatibilityCheck.value = prefsStore.getDidRunDeviceCompatibilityCheck()
                .first()
        }
    }

    fun setDidOpenApp() {
        viewModelScope.launch {
            val prefStore = prefStore
            prefStore.setUserOpenedApp()
        }
    }

    /**
     * Both values are replaced in one assignment, so collectors never see a category paired with
     * an old ICCID.
     */
    fun setNotificationData(category: String, iccid: String) {
        notificationData.value = Pair(category, iccid)
    }

}
