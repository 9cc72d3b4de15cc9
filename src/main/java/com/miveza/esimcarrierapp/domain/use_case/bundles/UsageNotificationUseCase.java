package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class UsageNotificationUseCase {
    public final BundlesRepository bundlesRepository;

    public UsageNotificationUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    /**
     * Takes no arguments. Each call returns a new ApiFlowWrapper flow whose block gets only this
     * instance.
     */
    public final Flow invoke() {
        return new ApiFlowWrapper().invoke(new UsageNotificationUseCase$invoke$1(this, null));
    }
}
