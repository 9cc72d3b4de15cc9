/*
 * Loads the user's bundles for a given MyESimBundleState through the bundles repository and
 * returns them as a wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;

import repository.BundlesRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserBundleUseCase {
    public final BundlesRepository bundlesRepository;

    public UserBundleUseCase(BundlesRepository bundlesRepository) {
        Intrinsics.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(MyESimBundleState notyBundleState) {
        // The state argument is not null-checked. It is passed unchanged, with this use case and
        // the wrapper's continuation, to the static invoke function.
        return new ApiFlowWrapper().invoke(c -> UserBundleUseCaseInvoke1Kt.invoke(this, notyBundleState, (Continuation) c));
    }
}
