/*
 * Wraps a stored OTP request; invoking it verifies that request through the use case's
 * registration repository.
 */
package com.miveza.esimcarrierapp.domain.use_case.registration

import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest

class VerifyOtpUseCaseInvoke (
    private val useCase: VerifyOtpUseCase,
    private val request: VerifyOtpRequest,
) {
    suspend operator fun invoke() = useCase.registrationRepository.verifyOtp(request)
}
