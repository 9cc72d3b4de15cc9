package com.miveza.esimcarrierapp.domain.use_case.affiliation

import app.affiliation.AffiliationRepository

class AffiliationUseCase (
    private val affiliationRepository: AffiliationRepository
){

    /**
     * Returns the repository result typed as Any, so callers must cast it.
     */
    suspend operator fun invoke(affiliationId: String): Any =
        affiliationRepository.fetchAffiliation(affiliationId)

}
