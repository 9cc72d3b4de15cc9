/*
 * Loads the bundle list and, through the same block, has access to the local bundles DAO and the
 * preferences store, so the request can combine remote data with stored data.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import app.esim.data.BundlesDao;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;
import repository.PrefsStore;

import kotlinx.coroutines.flow.Flow;

public final class FetchBundlesUseCase {
    public final BundlesRepository bundlesRepository;
    public final BundlesDao bundlesDao;
    /**
     * These three fields are read by the invoke block through the use case reference it receives.
     * All three are null-checked in the constructor.
     */
    public final PrefsStore prefsStore;

    public FetchBundlesUseCase(BundlesRepository bundlesRepository, BundlesDao bundlesDAO, PrefsStore prefsStore) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        ArgChecks.checkNotNullParameter(bundlesDAO, "bundlesDAO");
        ArgChecks.checkNotNullParameter(prefsStore, "prefsStore");
        this.bundlesRepository = bundlesRepository;
        this.bundlesDao = bundlesDAO;
        this.prefsStore = prefsStore;
    }

    public final Flow invoke() {
        // Takes no argument: every input the block uses comes from the three held dependencies.
        return new ApiFlowWrapper().invoke(new FetchBundlesUseCase$invoke$1(this, null));
    }
}
