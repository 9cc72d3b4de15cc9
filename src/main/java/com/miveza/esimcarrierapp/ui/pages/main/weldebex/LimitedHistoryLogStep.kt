/*
 * Writes an empty string as the token through the view model's preference store; the cast throws
 * if that store is not a PrefsStoreRepository.
 */
package com.miveza.esimcarrierapp.ui.pages.main.weldebex

import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository

internal class LimitedHistoryLogStep(private val viewModel: WeldeBexViewModel) {
    suspend fun run() {
        val repo = viewModel.prefStore as PrefsStoreRepository
        repo.saveToken("")
    }
}
