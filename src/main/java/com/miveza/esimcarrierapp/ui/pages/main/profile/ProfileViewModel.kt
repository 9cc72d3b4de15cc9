/*
 * Backs the profile screens. It loads a static page or the FAQ list from the API into state flows
 * that the UI observes, and it sends contact messages, reporting the outcome through callbacks. It
 * also reads cached user data from the preference store, and it passes the account deletion and
 * logout use-case flows to the inherited collect. Network calls run in viewModelScope, and their
 * failures become toasts or the error callback.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile

import androidx.lifecycle.viewModelScope
import app.flow.ApiRepository
import com.miveza.esimcarrierapp.data.remote.model.requests.ContactUsRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.FaqResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.domain.use_case.registration.DeleteAccountUseCase
import com.miveza.esimcarrierapp.domain.use_case.registration.LogoutUseCase
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

class ProfileViewModel(
    private val profileRepository: ApiRepository,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val logoutUseCase: LogoutUseCase
) : BaseFragmentViewModel() {

    //page
    private val _pageState = MutableStateFlow<PageResponse?>(PageResponse())
    /**
     * Starts as an empty PageResponse rather than null; null appears only after an unrecognised
     * page option.
     */
    val pageState: StateFlow<PageResponse?> = _pageState

    //faqs
    private val _faqState = MutableStateFlow<List<FaqResponse>>(listOf())
    val faqState: StateFlow<List<FaqResponse>> = _faqState

    fun getPage(pageOption: Int) {
        viewModelScope.launch {
            try {
                // Option 0 maps to terms, 1 to privacy and 2 to about; any other value, such as 5,
                // yields null, which clears the page state.
                val data = when (pageOption) {
                    0 -> {
                        profileRepository.api.getPage(pageName = "terms_condition").data
                    }

                    1 -> {
                        profileRepository.api.getPage(pageName = "privacy_policy").data
                    }

                    2 -> {
                        profileRepository.api.getPage(pageName = "about_us").data
                    }

                    else -> { null }
                }
                _pageState.value = data
            }
            catch (e: Exception) {
                // A null exception message shows an empty toast, and the previous page state is
                // kept.
                showToast(e.message ?: "")
            }
        }
    }

    fun getFaq() {
        viewModelScope.launch {
            try {
                val data = profileRepository.api.getFaq().data
                _faqState.value = data
            }
            catch (e: Exception) {
                showToast(e.message ?: "")
            }
        }
    }

    fun contactUs(email: String, message: String, onSuccess: () -> Unit, onError: () -> Unit) {
        viewModelScope.launch {
            try {
                val status =
                    profileRepository.api.contactUs(contactUsRequest = ContactUsRequest(email, message))
                // Only a response code of exactly 1 counts as success; any other code, or a thrown
                // exception, calls onError, so exactly one callback runs per call.
                if (status.responseCode == 1) {
                    onSuccess()
                } else {
                    onError()
                }
            }
            catch (e: Exception) {
                onError()
            }
        }
    }

    fun getUserInfo(): UserInfoResponse? {
        // Blocks the calling thread until the first user data is emitted, or returns null if the
        // flow completes empty; the cast throws if prefStore is not a PrefsStoreRepository.
        return runBlocking {
            (prefStore as PrefsStoreRepository).getUserData().firstOrNull()
        }
    }

    fun deleteAccount(email: String, onSuccess: () -> Unit) {
        // onSuccess is passed only as the success handler; any failure handling is left to
        // collect.
        collect(deleteAccountUseCase.deleteAccount(email), {
            onSuccess()
        })
    }

    fun logout(onSuccess: () -> Unit) {
        collect(logoutUseCase.logout(), {
            onSuccess()
        })
    }
}
