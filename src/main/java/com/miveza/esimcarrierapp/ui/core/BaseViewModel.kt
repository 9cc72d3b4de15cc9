/*
 * Base ViewModel that sends UI actions (loader, toasts, navigation, token expiry) through an
 * optional attached UIViewModelMediator and collects Resource flows on the IO dispatcher. Every UI
 * helper does nothing until attachMediator is called, and again after detachMediator, because each
 * one goes through the nullable mediator's pageContract. collect launches a job in viewModelScope,
 * tracks it in jobStack and removes it once the job completes. prefStore and resourceProvider are
 * lateinit and must be assigned before isUserLoggedIn, terminate or getString run; isUserLoggedIn
 * and terminate also cast prefStore to PrefsStoreRepository.
 */
package com.miveza.esimcarrierapp.ui.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.miveza.esimcarrierapp.data.local.LanguageManager
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository
import com.miveza.esimcarrierapp.ui.core.contracts.UIViewModelMediator
import com.miveza.esimcarrierapp.ui.core.contracts.dismissOrNavigateUp
import com.miveza.esimcarrierapp.ui.core.contracts.navigate
import com.miveza.esimcarrierapp.ui.core.contracts.showToast as showHostToast
import repository.PrefsStore
import app.core.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import java.util.Stack

open class BaseViewModel : ViewModel() {

    /**
     * Collector jobs launched by collect; each job removes itself from here when it completes.
     */
    val jobStack: Stack<Job> = Stack()
    var uiViewViewModelMediator: UIViewModelMediator? = null
    lateinit var prefStore: PrefsStore
    lateinit var resourceProvider: ContextHolder
    /**
     * Throws a NullPointerException at construction if the LanguageManager instance has not been
     * set yet.
     */
    var languageManager: LanguageManager = LanguageManager.instance!!
    /**
     * This is the manager's own languageFlow, so every ViewModel sees the same language change
     * events.
     */
    private val _languageChangedEvent: MutableSharedFlow<String> = languageManager.languageFlow
    val languageChangedEvent: SharedFlow<String> = _languageChangedEvent
    /**
     * Reads always come from languageManager, and writes are forwarded to changeLanguage.
     */
    var language: String = ""
        get() = languageManager.getLanguage()
        set(value) {
            languageManager.changeLanguage(value)
            field = value
        }

    fun attachMediator(uiViewViewModelMediator: UIViewModelMediator) {
        this.uiViewViewModelMediator = uiViewViewModelMediator
    }


    /**
     * Collection runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared; each emission goes to a ResourceCollector built from the flag and the
     * callbacks.
     */
    open fun <T : Any?> collect(
        dataFlow: Flow<Resource<T>>,
        onSuccess: suspend (result: T?) -> Unit,
        onError: ((responseCode: Int, message: String, resourceString: Int) -> Unit)? = null,
        onLoading: (() -> Unit)? = null,
        showLoading: Boolean = true
    ) {
        val collectorJob = viewModelScope.launch(Dispatchers.IO) {
            dataFlow.collect(
                ResourceCollector(
                    showLoading,
                    this@BaseViewModel,
                    onSuccess,
                    onLoading,
                    onError
                )
            )
        }
        // Runs whether the job finishes, fails or is cancelled, so finished collectors do not stay
        // in jobStack.
        collectorJob.invokeOnCompletion {
            jobStack.remove(collectorJob)
        }
        // A job that is already tracked is cancelled instead of being tracked twice
        val isAlreadyRunning = jobStack.any { it == collectorJob }
        if (isAlreadyRunning) {
            collectorJob.cancel()
        } else {
            jobStack.push(collectorJob)
        }
    }

    fun detachMediator() {
        uiViewViewModelMediator = null
    }

    fun updateProgress() {
    }

    fun disableLoader() {
        // Dismisses the loader only when it is showing, and does nothing without a mediator or
        // page contract.
        uiViewViewModelMediator?.pageContract
            ?.run {
                if (loader.isShowing) {
                    loader.dismiss()
                }
            }
    }

    fun getString(id: Int): String {
        // Needs resourceProvider to be initialized, or accessing it throws.
        return resourceProvider.context.getString(id)
    }

    fun isMediatorAttached(): Boolean {
        return uiViewViewModelMediator != null
    }

    fun isUserLoggedIn(): Boolean {
        // Blocks the calling thread until PrefsStoreRepository emits its first login value.
        return runBlocking {
            (prefStore as PrefsStoreRepository).isLoggedIn().first()
        }
    }

    fun navigateBack() {
        uiViewViewModelMediator?.pageContract?.run {
            dismissOrNavigateUp()
        }
    }

    fun navigateTo(navDirections: NavDirections, singleTop: Boolean = false) {
        uiViewViewModelMediator?.pageContract?.run {
            navigate(navDirections, singleTop)
        }
    }

    fun showLoader() {
        uiViewViewModelMediator?.pageContract?.run {
            loader.show()
        }
    }

    /**
     * Both values go to the host's showToast; callers pass either a message or a string resource
     * id and leave the other at its default.
     */
    fun showToast(message: String = "", id: Int = -1) {
        uiViewViewModelMediator?.pageContract?.run {
            showHostToast(message, id)
        }
    }

    fun terminate() {
        // The UI is told about the expired token first; the stored user info, token and login flag
        // are cleared later in a coroutine, so they may still be set when this returns.
        uiViewViewModelMediator?.handleTokenExpired()
        viewModelScope.launch() {
            (prefStore as PrefsStoreRepository).run {
                saveUserData(UserInfoResponse())
                saveToken("")
                setIsLoggedIn(false)
            }
        }
    }

}
