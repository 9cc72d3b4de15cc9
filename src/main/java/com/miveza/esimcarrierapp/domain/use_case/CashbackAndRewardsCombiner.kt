/*
 * Merges cashback and rewards history into one sorted list of unified items, wrapped in a success
 * response. Both inputs must be successes. Otherwise the result is a passive error with a
 * localized generic message, and both lists are dropped. An extension casts the use case's untyped
 * flow to this result type.
 */
package com.miveza.esimcarrierapp.domain.use_case

import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.Resource
import com.miveza.esimcarrierapp.data.remote.model.responses.CashbackHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.RewardsHistoryResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.UnifiedHistoryItem
import sorting.ItemComparator
import kotlinx.coroutines.flow.Flow

internal class CashbackAndRewardsCombiner : suspend (
    Resource<List<CashbackHistoryResponse>>,
    Resource<List<RewardsHistoryResponse>>
) -> Resource<List<UnifiedHistoryItem>>
{
    override suspend fun invoke(
        cashback: Resource<List<CashbackHistoryResponse>>,
        rewards: Resource<List<RewardsHistoryResponse>>
    ): Resource<List<UnifiedHistoryItem>>
    {
        if (cashback is Resource.Success && rewards is Resource.Success)
        {
            // Each entry is formatted, then converted to the shared item type. A null body throws
            // at the cast.
            val result = (cashback.data?.data as List<CashbackHistoryResponse>).map {
                it.formatted().toUnifiedItem()
            }
            val points = (rewards.data?.data as List<RewardsHistoryResponse>).map {
                it.formatted().toUnifiedItem()
            }
            // Rewards are placed first, and sortedWith is stable, so this order only matters for
            // items that compare equal.
            val combined = (points + result).sortedWith(ItemComparator(10))

            // The last argument is the total count: for example, 3 cashback plus 4 rewards gives
            // 7.
            return Resource.Success(BaseResponse(combined, "", "", 1, true, "", points.size + result.size))
        } else
        {
            // This needs EsimApp.appContext to be set; otherwise the non-null assertion throws.
            return Resource.PassiveError(message = EsimApp.appContext!!.getString(R.string.something_went_wrong))
        }
    }
}

/**
 * The cast is unchecked, so a wrong element type only fails when the items are read.
 */
@Suppress("UNCHECKED_CAST")
fun FetchCashbackAndRewardsHistoryUseCase.fetchHistory() = invoke() as Flow<Resource<List<UnifiedHistoryItem>>>
