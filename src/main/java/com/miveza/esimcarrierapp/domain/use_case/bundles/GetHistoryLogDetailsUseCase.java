/*
 * Fetches the details of one history log entry, given by its ID, from the bundles repository as a
 * wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class GetHistoryLogDetailsUseCase {
    public final BundlesRepository bundlesRepository;

    public GetHistoryLogDetailsUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String historyLogId) {
        // A null history log ID throws at call time. The ID then travels with this use case into
        // the block handed to ApiFlowWrapper.
        ArgChecks.checkNotNullParameter(historyLogId, "historyLogId");
        return new ApiFlowWrapper().invoke(new GetHistoryLogDetailsUseCase$invoke$1(this, historyLogId, null));
    }
}
