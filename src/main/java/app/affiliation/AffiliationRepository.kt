package app.affiliation

import com.miveza.esimcarrierapp.data.remote.ApiService

/**
 * Looks up an affiliate program by its id, for AffiliationUseCase.
 */
class AffiliationRepository(private val apiService: ApiService) {
    suspend fun fetchAffiliation(affiliationId: String) = apiService.fetchAffiliation(affiliationId)
}
