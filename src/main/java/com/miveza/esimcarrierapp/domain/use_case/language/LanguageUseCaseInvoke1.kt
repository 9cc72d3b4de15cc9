/*
 * Fetches languages through the repository's API service, which must be an ApiService.
 */
package com.miveza.esimcarrierapp.domain.use_case.language

import com.miveza.esimcarrierapp.data.remote.ApiService

suspend operator fun LanguageUseCase.invoke() = (repository.getApiService() as ApiService).language()
