package app.language

import com.miveza.esimcarrierapp.data.remote.ApiService

/**
 * Hands the ApiService to LanguageUseCase and InfoUserUseCase.
 */
class LanguageRepository(private val apiService: ApiService) {
    fun getApiService(): ApiService = apiService
}
