/*
 * Loads the transaction history for one ICCID through a BundlesRepository from the repository
 * package and returns it as a wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.BundlesRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TransactionHistoryUseCase {
    public final BundlesRepository bundlesRepository;

    public TransactionHistoryUseCase(BundlesRepository bundlesRepository) {
        Intrinsics.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String iccid) {
        Intrinsics.checkNotNullParameter(iccid, "iccid");
        // The lambda forwards this use case, the checked ICCID and the continuation given by
        // ApiFlowWrapper to the static invoke function.
        return new ApiFlowWrapper().invoke(c -> TransactionHistoryUseCaseInvoke1Kt.invoke(this, iccid, (Continuation) c));
    }
}
