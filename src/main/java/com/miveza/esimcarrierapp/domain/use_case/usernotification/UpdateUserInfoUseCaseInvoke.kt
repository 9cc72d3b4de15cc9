/*
 * Holds a user info body; invoking it sends that body to the use case's registration repository
 * for updating.
 */
package com.miveza.esimcarrierapp.domain.use_case.usernotification

import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody

class UpdateUserInfoUseCaseInvoke(
    private val useCase: UpdateUserInfoUseCase,
    private val body: UserInfoBody,
) {
    suspend operator fun invoke() = useCase.registrationRepository.updateUserInfo(body)
}
