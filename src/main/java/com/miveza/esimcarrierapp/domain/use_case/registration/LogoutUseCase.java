/*
 * Wraps the logout request in a Flow of Resource<Object>. The constructor holds a profile
 * repository and a prefs store. logout hands both, through this instance, to
 * LogoutUseCaseInvoke1Kt inside a new ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.PrefsStore;
import repository.ProfileRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;

/**
 * Use case for logging out a user.
 */
public final class LogoutUseCase {

    /**
     * Both dependencies are public and final, so the invoke helper reads them straight from this
     * instance.
     */
    public final ProfileRepository profileRepository;
    public final PrefsStore prefsStore;

    public LogoutUseCase(ProfileRepository profileRepository, PrefsStore prefsStore) {
        // A null profileRepository or prefsStore fails here, at construction, rather than later
        // inside the flow.
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
        this.profileRepository = profileRepository;
        this.prefsStore = prefsStore;
    }

    /**
     * Logs out the user.
     *
     * @return Flow with the logout result
     */
    public final Flow<Resource<Object>> logout() {
        // No arguments are captured; the helper works only from this instance and the
        // continuation.
        return new ApiFlowWrapper().invoke(c -> LogoutUseCaseInvoke1Kt.invoke(this, (Continuation) c));
    }
}
