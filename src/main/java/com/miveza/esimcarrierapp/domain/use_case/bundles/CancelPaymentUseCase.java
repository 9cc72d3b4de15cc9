/*
 * Cancels a payment described by a CancelPaymentBody through the bundles repository, returning the
 * outcome as a flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.CancelPaymentBody;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class CancelPaymentUseCase {
    public final BundlesRepository bundlesRepository;

    public CancelPaymentUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(CancelPaymentBody cancelPaymentBody) {
        // The body is checked for null before the wrapper is created, so a null body throws at
        // call time rather than while the flow is being collected.
        ArgChecks.checkNotNullParameter(cancelPaymentBody, "cancelPaymentBody");
        return new ApiFlowWrapper().invoke(new CancelPaymentUseCase$invoke$1(this, cancelPaymentBody, null));
    }
}
