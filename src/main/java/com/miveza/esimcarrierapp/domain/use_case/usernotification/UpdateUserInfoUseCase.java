/*
 * Sends a UserInfoBody update and returns a Flow of Resource<Object>. A new ApiFlowWrapper runs a
 * lambda that wraps this use case and the body in an UpdateUserInfoUseCaseInvoke and invokes it
 * with the continuation.
 */
package com.miveza.esimcarrierapp.domain.use_case.usernotification;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody;

import repository.RegistrationRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;

public final class UpdateUserInfoUseCase {

    public final RegistrationRepository registrationRepository;

    public UpdateUserInfoUseCase(RegistrationRepository registrationRepository) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    public final Flow<Resource<Object>> updateUserInfo(UserInfoBody body) {
        // The body is captured unchecked, so a null body reaches the invoke object as null.
        return new ApiFlowWrapper().invoke(c -> new UpdateUserInfoUseCaseInvoke(this, body).invoke((Continuation) c));
    }
}
