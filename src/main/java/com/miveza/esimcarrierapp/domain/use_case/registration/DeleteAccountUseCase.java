package com.miveza.esimcarrierapp.domain.use_case.registration;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper;

import repository.PrefsStore;
import repository.ProfileRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.miveza.esimcarrierapp.data.remote.model.Resource;

/**
 * Use case for deleting the user account.
 */
public final class DeleteAccountUseCase {

    public final ProfileRepository profileRepository;
    public final PrefsStore prefsStore;

    /**
     * Both dependencies are checked for null here, so a missing one fails when the use case is
     * built rather than on the first delete.
     */
    public DeleteAccountUseCase(ProfileRepository profileRepository, PrefsStore prefsStore) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
        this.profileRepository = profileRepository;
        this.prefsStore = prefsStore;
    }

    /**
     * Deletes the user account.
     *
     * @param email The email of the account to delete
     * @return Flow with the delete result
     */
    public final Flow<Resource<Object>> deleteAccount(String email) {
        // A null email fails at call time, before any flow is created.
        Intrinsics.checkNotNullParameter(email, "email");
        return new ApiFlowWrapper().invoke(c -> DeleteAccountUseCaseInvoke1Kt.invoke(this, email, (Continuation) c));
    }
}
