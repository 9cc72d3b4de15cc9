/*
 * Sends a temporary login request through the registration repository's API, and execute passes
 * that call to an ApiFlowWrapper.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration

import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository
import com.miveza.esimcarrierapp.data.remote.ApiFlowWrapper
import com.miveza.esimcarrierapp.data.remote.invoke

suspend operator fun TemporaryLoginUseCase.invoke(request: LoginRequest) =
    (registrationRepository as RegistrationRepository).api.temporaryLogin(request)

/**
 * The suspend lambda defers the login call, so it runs only when the wrapper's imported invoke
 * operator calls the lambda.
 */
fun TemporaryLoginUseCase.execute(request: LoginRequest) = ApiFlowWrapper().invoke(suspend { invoke(request) })
