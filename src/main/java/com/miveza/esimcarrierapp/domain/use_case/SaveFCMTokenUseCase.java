/*
 * Sends the stored FCM token to the profile back end, with the preferences store available to the
 * request block, and wraps the call as a flow.
 */
package com.miveza.esimcarrierapp.domain.use_case;

import intrinsics.ArgChecks;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.PrefsStore;
import repositories.ProfileRepository;

import kotlinx.coroutines.flow.Flow;

public final class SaveFCMTokenUseCase {
    public final ProfileRepository profileRepository;
    /**
     * Shared with the invoke block, which receives this use case and reads both the profile
     * repository and the preferences store through it.
     */
    public final PrefsStore prefsStore;

    public SaveFCMTokenUseCase(ProfileRepository profileRepository, PrefsStore prefsStore) {
        ArgChecks.checkNotNullParameter(profileRepository, "profileRepository");
        ArgChecks.checkNotNullParameter(prefsStore, "prefsStore");
        this.profileRepository = profileRepository;
        this.prefsStore = prefsStore;
    }

    public final Flow invoke() {
        // Takes no argument: the block gets only this use case and a null final argument, so what
        // it sends comes from the held dependencies.
        return new ApiFlowWrapper().invoke(new SaveFCMTokenUseCase$invoke$1(this, null));
    }
}
