/*
 * Fetches the details of one bundle, identified by its code, from the bundles repository as a
 * wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class FetchBundleDetailsUseCase {
    public final BundlesRepository bundlesRepository;

    public FetchBundleDetailsUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String bundleCode) {
        // The check rejects a null code before the flow exists. Each call builds its own wrapper
        // and block around this use case and the code.
        ArgChecks.checkNotNullParameter(bundleCode, "bundleCode");
        return new ApiFlowWrapper().invoke(new FetchBundleDetailsUseCase$invoke$1(this, bundleCode, null));
    }
}
