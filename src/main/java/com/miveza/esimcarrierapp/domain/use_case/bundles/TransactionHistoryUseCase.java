package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class TransactionHistoryUseCase {
    public final BundlesRepository bundlesRepository;

    public TransactionHistoryUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String iccid) {
        // iccid is checked for null when invoke is called, before the ApiFlowWrapper flow is built
        // around the request.
        ArgChecks.checkNotNullParameter(iccid, "iccid");
        return new ApiFlowWrapper().invoke(new TransactionHistoryUseCase$invoke$1(this, iccid, null));
    }
}
