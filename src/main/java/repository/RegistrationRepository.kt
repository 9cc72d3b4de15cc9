/*
 * Declares three suspending account calls, each returning its payload in BaseResponse: verifyOtp
 * answers a VerifyOtpRequest with a VerifyLoginResponse, and getUserInfo and updateUserInfo read
 * and write user data.
 */
package repository

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.UserInfoBody
import com.miveza.esimcarrierapp.data.remote.model.requests.VerifyOtpRequest
import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse
import com.miveza.esimcarrierapp.data.remote.model.responses.VerifyLoginResponse

/**
 * The sign-in and user calls; data/remote/repository/RegistrationRepository answers them from the
 * ApiService.
 */
interface RegistrationRepository {
    suspend fun verifyOtp(request: VerifyOtpRequest): BaseResponse<VerifyLoginResponse>

    suspend fun getUserInfo(): BaseResponse<UserInfoResponse>

    /**
     * The payload is typed Any, so callers can rely only on the BaseResponse envelope.
     */
    suspend fun updateUserInfo(body: UserInfoBody): BaseResponse<Any>
}
