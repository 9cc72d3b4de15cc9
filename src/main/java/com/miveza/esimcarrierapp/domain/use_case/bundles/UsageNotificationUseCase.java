/*
 * Fetches usage notification data from the bundles repository with no input and returns it as a
 * wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.BundlesRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UsageNotificationUseCase {
    public final BundlesRepository bundlesRepository;

    public UsageNotificationUseCase(BundlesRepository bundlesRepository) {
        Intrinsics.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke() {
        // Only this use case and the continuation from ApiFlowWrapper reach the static invoke
        // function; no caller value is involved.
        return new ApiFlowWrapper().invoke(c -> UsageNotificationUseCaseInvoke1Kt.invoke(this, (Continuation) c));
    }
}
