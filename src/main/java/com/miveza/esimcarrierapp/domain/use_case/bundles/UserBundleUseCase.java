package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

import repository.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class UserBundleUseCase {
    public final BundlesRepository bundlesRepository;

    public UserBundleUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    /**
     * notyBundleState is not null-checked and is passed to the block exactly as given. Each call
     * builds a new ApiFlowWrapper flow.
     */
    public final Flow invoke(MyESimBundleState notyBundleState) {
        return new ApiFlowWrapper().invoke(new UserBundleUseCase$invoke$1(this, notyBundleState, null));
    }
}
