/*
 * Holds the sign-in screen state as StateFlows for the email, its error text and a checkbox, and
 * combines the email and checkbox into an enabled flag for the button. The init collector clears
 * the error whenever the email changes. login reads the current email and writes any failure
 * message into emailErrorFlow, and getTermsAndConditions fetches a page for the caller's callback.
 */
package com.miveza.esimcarrierapp.ui.pages.registration.signin

import androidx.lifecycle.viewModelScope
import app.flow.ApiRepository
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.PageResponse
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SignInViewModel(private val loginUseCase: LoginUseCase, private val profileRepository: ApiRepository) : BaseFragmentViewModel() {
    val emailFlow = MutableStateFlow("")
    val emailErrorFlow = MutableStateFlow("")
    val checkBoxState = MutableStateFlow(false)
    private val _pageState = MutableStateFlow(PageResponse())
    val pageState: StateFlow<PageResponse> = _pageState

    init {
        viewModelScope.launch {
            // Reset the error message whenever the email changes
            emailFlow.collect {
                emailErrorFlow.value = ""
            }
        }
    }

    /**
     * True only when the email is non-empty and the checkbox is checked, so "a@b" with the box
     * unchecked gives false; the value starts as false.
     */
    val buttonState =
        combine(emailFlow, checkBoxState) { token, checkBoxState ->
            token.isNotEmpty() && checkBoxState
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun getTermsAndConditions(onSuccess: (pageResponse: PageResponse?) -> Unit) {
        viewModelScope.launch {
            try {
                val response = profileRepository.api.getPage("terms_condition")
                // response.data may be null and is passed to the callback unchanged.
                onSuccess(response.data)
            } catch (e: Exception) {
                // On failure onSuccess is not called; a null message shows an empty toast.
                showToast(e.message ?: "")
            }
        }
    }

    fun login(onSuccess: () -> Unit) {

        // Uses the email value at call time; the error text set here stays until the email next
        // changes.
        collect(loginUseCase.login(LoginRequest(
            emailFlow.value, "LOGIN_API_KEY_PLACEHOLDER", null
        )), onSuccess = { onSuccess() }, onError = { _, message, _ ->
            emailErrorFlow.value = message
        })
    }
}
