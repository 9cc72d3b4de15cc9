package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class TopUpRelatedBundleUseCase {
    public final BundlesRepository bundlesRepository;

    public TopUpRelatedBundleUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String bundleCode, String iccid) {
        // bundleCode and iccid are checked for null when invoke is called, and they reach the
        // block in this order.
        ArgChecks.checkNotNullParameter(bundleCode, "bundleCode");
        ArgChecks.checkNotNullParameter(iccid, "iccid");
        return new ApiFlowWrapper().invoke(new TopUpRelatedBundleUseCase$invoke$1(this, bundleCode, iccid, null));
    }
}
