/*
 * Searches bundles using a SearchBundlesRequest through the bundles repository and returns the
 * matches as a wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.SearchBundlesRequest;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class SearchBundlesUseCase {
    public final BundlesRepository bundlesRepository;

    public SearchBundlesUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(SearchBundlesRequest searchBundlesRequest) {
        // The request object is not null-checked. It is passed unchanged, with this use case, to
        // the block inside a new ApiFlowWrapper.
        return new ApiFlowWrapper().invoke(new SearchBundlesUseCase$invoke$1(this, searchBundlesRequest, null));
    }
}
