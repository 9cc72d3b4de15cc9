/*
 * Gives the use case a suspend call that fetches rewards history from its API.
 */
package com.miveza.esimcarrierapp.domain.use_case

internal class RewardsFlow(val useCase: FetchCashbackAndRewardsHistoryUseCase) : suspend () -> Any?
{
    override suspend fun invoke() = useCase.repository.api.getRewardsHistory()
}
