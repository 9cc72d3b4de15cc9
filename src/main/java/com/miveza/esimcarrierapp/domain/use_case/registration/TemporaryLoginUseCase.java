/*
 * Performs a temporary login and returns a Flow of Resource<AccessToken>. The request is captured
 * in a lambda that a new ApiFlowWrapper runs, passing this use case, the request and the
 * continuation to TemporaryLoginUseCaseInvoke1Kt.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest;

import repository.RegistrationRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;
import com.miveza.esimcarrierapp.data.remote.model.AccessToken;

/**
 * Use case for temporary login.
 */
public final class TemporaryLoginUseCase {

    public final RegistrationRepository registrationRepository;

    public TemporaryLoginUseCase(RegistrationRepository registrationRepository) {
        // A null repository is rejected here. The request passed to temporaryLogin is not checked
        // in this class.
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * Temporary login with the given request.
     *
     * @param request LoginRequest to send
     * @return Flow with the login result
     */
    public final Flow<Resource<AccessToken>> temporaryLogin(LoginRequest request) {
        // The request object is captured as is, so changes made to it before the flow runs are
        // seen by the helper.
        return new ApiFlowWrapper().invoke(c -> TemporaryLoginUseCaseInvoke1Kt.invoke(this, request, (Continuation) c));
    }
}
