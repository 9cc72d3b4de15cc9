/*
 * Fetches user info as a Flow of Resource<UserInfoResponse>. A new ApiFlowWrapper runs a lambda
 * that builds a GetUserInfoUseCaseInvoke around this use case and calls its invoke with the
 * continuation.
 */
package com.miveza.esimcarrierapp.domain.use_case.usernotification;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.RegistrationRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse;

public final class GetUserInfoUseCase {

    public final RegistrationRepository registrationRepository;

    public GetUserInfoUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    public final Flow<Resource<UserInfoResponse>> getUserInfo() {
        // Nothing but this instance is captured; the invoke object gets its data through the
        // registrationRepository field.
        return new ApiFlowWrapper().invoke(c -> new GetUserInfoUseCaseInvoke(this).invoke((Continuation) c));
    }
}
