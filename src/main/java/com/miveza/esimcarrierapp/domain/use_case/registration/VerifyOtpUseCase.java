/*
 * Submits an OTP verification request and returns a Flow of Resource<VerifyLoginResponse>. Unlike
 * the function-style helpers, it builds a VerifyOtpUseCaseInvoke object holding this use case and
 * the request. A new ApiFlowWrapper calls that object's invoke with the coroutine continuation.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest;

import repository.RegistrationRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;
import com.miveza.esimcarrierapp.data.remote.model.responses.VerifyLoginResponse;

/**
 * Use case for OTP verification.
 */
public final class VerifyOtpUseCase {

    public final RegistrationRepository registrationRepository;

    public VerifyOtpUseCase(RegistrationRepository registrationRepository) {
        // The repository must be non-null; the check throws at construction otherwise.
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * Verifies the OTP.
     *
     * @param request VerifyOtpRequest to send
     * @return Flow with the verification result
     */
    public final Flow<Resource<VerifyLoginResponse>> verifyOtp(VerifyOtpRequest request) {
        // A new VerifyOtpUseCaseInvoke is built each time the wrapper runs the lambda. The request
        // is not null-checked here.
        return new ApiFlowWrapper().invoke(c -> new VerifyOtpUseCaseInvoke(this, request).invoke((Continuation) c));
    }
}
