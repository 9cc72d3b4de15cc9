package com.miveza.esimcarrierapp.domain.use_case.usernotification;

import checks.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.RegistrationRepository;

import kotlinx.coroutines.flow.Flow;

public final class GetUserInfoUseCase {

    public final RegistrationRepository registrationRepository;

    /**
     * A null repository fails when the use case is built rather than on the first fetch.
     */
    public GetUserInfoUseCase(RegistrationRepository registrationRepository) {
        ArgChecks.checkNotNullParameter(registrationRepository, "registrationRepository");
        this.registrationRepository = registrationRepository;
    }

    public final Flow getUserInfo() {
        // The call takes no arguments, so the task works only from the stored repository.
        return new ApiFlowWrapper().invoke(new GetUserInfoUseCase$invoke$1(this, null));
    }
}
