/*
 * Fetches user info through the repository's API service, which must be an ApiService.
 */
package com.miveza.esimcarrierapp.domain.use_case.language

import com.miveza.esimcarrierapp.data.remote.ApiService

suspend operator fun InfoUserUseCase.invoke() = (this.repository.getApiService() as ApiService).userInfo()
