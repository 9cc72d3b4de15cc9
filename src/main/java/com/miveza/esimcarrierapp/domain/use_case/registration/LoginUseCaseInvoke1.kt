/*
 * Sends a login request through the registration repository's API, which must be a
 * RegistrationRepository for the cast to succeed.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration

import com.miveza.esimcarrierapp.data.remote.model.requests.LoginRequest
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository

suspend operator fun LoginUseCase.invoke(request: LoginRequest) =
    (registrationRepository as RegistrationRepository).api.login(request)
