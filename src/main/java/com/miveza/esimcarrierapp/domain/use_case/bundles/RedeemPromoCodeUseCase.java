/*
 * Applies a promo code to a specific bundle through the bundles repository and returns the result
 * as a wrapped flow.
 */
package com.miveza.esimcarrierapp.domain.use_case.bundles;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repositories.BundlesRepository;

import kotlinx.coroutines.flow.Flow;

public final class RedeemPromoCodeUseCase {
    public final BundlesRepository bundlesRepository;

    public RedeemPromoCodeUseCase(BundlesRepository bundlesRepository) {
        ArgChecks.checkNotNullParameter(bundlesRepository, "bundlesRepository");
        this.bundlesRepository = bundlesRepository;
    }

    public final Flow invoke(String promoCode, String bundleCode) {
        // Both codes must be non-null. Each is checked before the flow is built and captured in
        // the block, in the order promo code then bundle code.
        ArgChecks.checkNotNullParameter(promoCode, "promoCode");
        ArgChecks.checkNotNullParameter(bundleCode, "bundleCode");
        return new ApiFlowWrapper().invoke(new RedeemPromoCodeUseCase$invoke$1(this, promoCode, bundleCode, null));
    }
}
