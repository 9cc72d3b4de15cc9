/*
 * Fetches the transaction history of one eSIM, given by its ICCID, from the bundles repository as
 * a wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class FetchTransactionHistoryUseCase {
    public final BundlesRepository bundlesRepository;

    public FetchTransactionHistoryUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String iccid) {
        // A null ICCID throws before anything is built. The ICCID is captured with this use case
        // in the block for a new ApiFlowWrapper.
        ArgChecks.checkNotNullParameter(iccid, "iccid");
        return new ApiFlowWrapper().invoke(new FetchTransactionHistoryUseCase$invoke$1(this, iccid, null));
    }
}
