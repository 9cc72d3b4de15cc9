/*
 * Gives the use case a suspend call that fetches cashback history from its API.
 */
package com.miveza.esimcarrierapp.domain.use_case

internal class CashbackFlow(val useCase: FetchCashbackAndRewardsHistoryUseCase) : suspend () -> Any?
{
    override suspend fun invoke() = useCase.repository.api.getCashbackHistory()
}
