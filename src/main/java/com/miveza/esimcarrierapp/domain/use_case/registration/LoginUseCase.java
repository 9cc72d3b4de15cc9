package com.miveza.esimcarrierapp.domain.use_case.registration;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest;

import repository.RegistrationRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;

/**
 * Use case for user login.
 */
public final class LoginUseCase {

    public final RegistrationRepository registrationRepository;

    /**
     * A null repository fails when the use case is built rather than when the flow runs.
     */
    public LoginUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    /**
     * Login with the given request.
     *
     * @param request LoginRequest to send
     * @return Flow with the login result
     */
    public final Flow<Resource<Object>> login(LoginRequest request) {
        // The request is not null-checked here, unlike the repository, and is passed to the task
        // as given.
        return new ApiFlowWrapper().invoke(c -> LoginUseCaseInvoke1Kt.invoke(this, request, (Continuation) c));
    }
}
