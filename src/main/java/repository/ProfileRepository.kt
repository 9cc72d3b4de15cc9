package repository

import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.requests.FcmTokenRequest

/**
 * The profile calls; app/flow/ApiRepository answers them from the ApiService.
 */
interface ProfileRepository {
    suspend fun saveFcmToken(request: FcmTokenRequest): BaseResponse<String?>
}
