/*
 * Fetches one affiliation by its ID through AffiliationRepository, either directly or through
 * ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.affiliation

import app.affiliation.AffiliationRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke
import com.miveza.esimcarrierapp.data.remote.model.AffiliationModel
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse

class AffiliationUseCase (
    private val affiliationRepository: AffiliationRepository
){

    suspend operator fun invoke(affiliationId: String): Any =
        affiliationRepository.fetchAffiliation(affiliationId)

    /**
     * invoke is typed Any, so this cast supplies the BaseResponse<AffiliationModel> type that
     * ApiFlowWrapper receives.
     */
    fun execute(affiliationID: String) = ApiFlowWrapper().invoke(suspend { invoke(affiliationID) as BaseResponse<AffiliationModel> })
}
