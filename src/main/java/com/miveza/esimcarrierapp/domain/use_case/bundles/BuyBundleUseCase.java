/*
 * Starts a bundle purchase from a BuyBundleRequest through the bundles repository and exposes the
 * result as a flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.BuyBundleRequest;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class BuyBundleUseCase {
    public final BundlesRepository bundlesRepository;

    public BuyBundleUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(BuyBundleRequest buyBundleRequest) {
        // Unlike the ID-based bundle use cases, the request object is not null-checked. It is
        // passed unchanged to the block inside a new ApiFlowWrapper.
        return new ApiFlowWrapper().invoke(new BuyBundleUseCase$invoke$1(this, buyBundleRequest, null));
    }
}
