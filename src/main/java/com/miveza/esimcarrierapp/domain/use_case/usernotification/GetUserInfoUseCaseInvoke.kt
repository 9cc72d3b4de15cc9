/*
 * Invoking it fetches user info through the wrapped use case's registration repository.
 */
package com.miveza.esimcarrierapp.domain.use_case.usernotification

class GetUserInfoUseCaseInvoke(private val useCase: GetUserInfoUseCase) {
    suspend operator fun invoke() = useCase.registrationRepository.getUserInfo()
}
