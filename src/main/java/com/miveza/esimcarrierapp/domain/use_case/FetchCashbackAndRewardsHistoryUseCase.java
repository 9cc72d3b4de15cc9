/*
 * Loads the cashback history and the rewards history as two separately wrapped request flows and
 * merges them into a single flow of combined results.
 */
package com.miveza.esimcarrierapp.domain.use_case;

import app.flow.ApiRepository;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FetchCashbackAndRewardsHistoryUseCase {
    public final ApiRepository repository;

    public FetchCashbackAndRewardsHistoryUseCase(ApiRepository repository) {
        this.repository = repository;
    }

    public final Flow invoke() {
        // Combines the cashback and the rewards history requests into one flow
        return FlowKt.flowCombine(new ApiFlowWrapper()
                .invoke(new CashbackFlow(this)),
                new ApiFlowWrapper()
                .invoke(new RewardsFlow(this)),
                new CashbackAndRewardsCombiner());
    }
}
