/*
 * Loads the bundles for one region code from the bundles repository and returns them as a wrapped
 * flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class FetchBundlesByRegionUseCase {
    public final BundlesRepository bundlesRepository;

    public FetchBundlesByRegionUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String regionCode) {
        // A null region code throws at once. Otherwise the code is captured with this use case in
        // a new block for a new ApiFlowWrapper.
        ArgChecks.checkNotNullParameter(regionCode, "regionCode");
        return new ApiFlowWrapper().invoke(new FetchBundlesByRegionUseCase$invoke$1(this, regionCode, null));
    }
}
