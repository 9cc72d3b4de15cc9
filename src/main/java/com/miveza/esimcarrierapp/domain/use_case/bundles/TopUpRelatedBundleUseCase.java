/*
 * Tops up an eSIM, given by its ICCID, with a related bundle through the bundles repository and
 * returns the result as a wrapped flow. Its BundlesRepository type comes from the repository
 * package, not from repositories.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.BundlesRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TopUpRelatedBundleUseCase {
    public final BundlesRepository bundlesRepository;

    public TopUpRelatedBundleUseCase(BundlesRepository bundlesRepository) {
        Intrinsics.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String bundleCode, String iccid) {
        Intrinsics.checkNotNullParameter(bundleCode, "bundleCode");
        Intrinsics.checkNotNullParameter(iccid, "iccid");
        // The lambda passes the wrapper's continuation argument to a static invoke function,
        // together with this use case and both codes. Both codes are null-checked first.
        return new ApiFlowWrapper().invoke(c -> TopUpRelatedBundleUseCaseInvoke1Kt.invoke(this, bundleCode, iccid, (Continuation) c));
    }
}
