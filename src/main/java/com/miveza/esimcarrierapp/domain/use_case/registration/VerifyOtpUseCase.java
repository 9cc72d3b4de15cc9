package com.miveza.esimcarrierapp.domain.use_case.registration;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest;

import repository.RegistrationRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Use case for OTP verification.
 */
public final class VerifyOtpUseCase {

    public final RegistrationRepository registrationRepository;

    /**
     * A null repository fails when the use case is built rather than when the flow runs.
     */
    public VerifyOtpUseCase(RegistrationRepository registrationRepository) {
        ArgChecks.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * Verifies the OTP.
     *
     * @param request VerifyOtpRequest to send
     * @return Flow with the verification result
     */
    public final Flow verifyOtp(VerifyOtpRequest request) {
        // The request is not null-checked here and is passed to the task exactly as given.
        return new ApiFlowWrapper().invoke(new VerifyOtpUseCase$invoke$1(this, request, null));
    }
}
