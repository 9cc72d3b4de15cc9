/*
 * Refreshes the authentication token synchronously and returns the repository's Resource result.
 */
package com.miveza.esimcarrierapp.domain.use_case;

import com.miveza.esimcarrierapp.data.remote.model.Resource;

import repositories.AuthRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class RefreshTokenUseCase {
    public final AuthRepository authRepository;

    public RefreshTokenUseCase(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public final Resource invoke() {
        // runBlocking blocks the calling thread until the block finishes on the IO dispatcher,
        // then the block's result is cast to Resource.
        return (Resource) BuildersKt.runBlocking(Dispatchers.getIO(), new RefreshTokenUseCase$invoke$1(this, null));
    }
}
