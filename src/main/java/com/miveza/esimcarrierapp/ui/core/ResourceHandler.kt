/*
 * Handles one Resource for a BaseViewModel. It hides the loader once a non-loading state arrives
 * and shows a loader or calls onLoading while loading. It reports passive errors, clears the
 * stored session on a terminating error and passes successful data to onSuccess. handle must be
 * called from a coroutine because onSuccess is a suspend function. The multipart and NotStarted
 * states do nothing.
 */
package com.miveza.esimcarrierapp.ui.core

import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository

internal class ResourceHandler<T>(
    private val resource: Resource<T>,
    private val loadingFlag: Boolean,
    private val model: BaseViewModel,
    private val onSuccess: suspend (result: T?) -> Unit,
    private val onLoading: (() -> Unit)? = null,
    private val onPassiveError: ((responseCode: Int, message: String, resourceString: Int) -> Unit)? = null,
) {
    suspend fun handle() {
        // Any non-Loading state hides a loader shown earlier under the same flag before its own
        // branch runs.
        if (resource !is Resource.Loading && loadingFlag) {
            model.disableLoader()
        }
        when (resource) {
            is Resource.Loading -> {
                // A supplied onLoading replaces the default loader, which shows only with loadingFlag
                // set (the flag that also hides it again).
                if (onLoading != null) {
                    onLoading!!()
                } else if (loadingFlag) {
                    model.showLoader()
                }
            }

            is Resource.PassiveError -> {
                if (onPassiveError != null) {
                    onPassiveError!!(
                        resource.responseCode,
                        resource.message ?: "",
                        resource.stringResource
                    )
                } else {
                    // -1 means there is no string resource, so the message is shown instead; here
                    // the message must be non-null or the !! throws.
                    if (resource.stringResource != -1) {
                        model.showToast(id = resource.stringResource)
                    } else {
                        model.showToast(resource.message!!)
                    }
                }
            }

            is Resource.TerminatingError -> {
                (model.prefStore as PrefsStoreRepository).run {
                    // Clears the login flag, access token and refresh token before the UI is told
                    // that the token expired.
                    setIsLoggedIn(false)
                    saveToken("")
                    saveRefresh("")
                }
                model.uiViewViewModelMediator?.handleTokenExpired()
            }

            is Resource.Success -> {
                // Only the inner data of the response reaches onSuccess; a null resource.data
                // passes null.
                onSuccess(resource.data?.data)
            }

            is Resource.MultiPartProgressFinished -> {

            }

            is Resource.MultiPartStart -> {

            }

            is Resource.UpdateMultiPartProgress -> {

            }

            is Resource.NotStarted -> {}
        }
    }
}
