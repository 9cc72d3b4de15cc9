/*
 * Requests a nonce from the bundles repository and returns it as a wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class GetNonceUseCase {
    public final BundlesRepository bundlesRepository;

    public GetNonceUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke() {
        // Takes no argument. Each call creates a new wrapper and block bound to this use case, so
        // every collection path starts from a new invoke call.
        return new ApiFlowWrapper().invoke(new GetNonceUseCase$invoke$1(this, null));
    }
}
