/*
 * Sends a voucher redemption request through the API repository and returns the outcome as a flow.
 */
package com.miveza.esimcarrierapp.domain.use_case;

import app.flow.ApiRepository;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.RedeemVoucherRequest;

import kotlinx.coroutines.flow.Flow;

public final class RedeemVoucherUseCase {
    public final ApiRepository repository;

    public RedeemVoucherUseCase(ApiRepository repository) {
        this.repository = repository;
    }

    public final Flow invoke(RedeemVoucherRequest voucherRequest) {
        // The request is not null-checked here. It is handed unchanged, together with this use
        // case, to RedeemVoucherBlock inside a new ApiFlowWrapper.
        return new ApiFlowWrapper().invoke(new RedeemVoucherBlock(this, voucherRequest));
    }
}
