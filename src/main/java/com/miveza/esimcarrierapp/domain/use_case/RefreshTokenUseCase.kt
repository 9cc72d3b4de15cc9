/*
 * Requests a new token pair from AuthRepository, stores it when both tokens are present, and maps
 * each outcome to a Resource. Success carries the whole refresh response. A 401 gives
 * TerminatingError, while missing tokens, other HTTP codes, network failures and other exceptions
 * give PassiveError with a message.
 */
package com.miveza.esimcarrierapp.domain.use_case

import android.util.Log
import com.miveza.esimcarrierapp.data.remote.model.AccessToken
import com.miveza.esimcarrierapp.data.remote.model.BaseResponse
import com.miveza.esimcarrierapp.data.remote.model.RefreshToken
import com.miveza.esimcarrierapp.data.remote.model.Resource
import repository.AuthRepository
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class RefreshTokenUseCase(
    private val authRepository: AuthRepository
) {

     suspend operator fun invoke():Resource<RefreshToken>{
         return try {
             val response = authRepository.refreshToken()

             // Both tokens must be non-null; if either is missing, nothing is saved and the caller
             // gets a PassiveError.
             if (response.data.accessToken != null && response.data.refreshToken != null) {
                 // Saving happens before Success is built, so an exception from saveAccessToken
                 // lands in the catch blocks below instead of reporting success.
                 authRepository.saveAccessToken(
                    AccessToken(
                        token = response.data.accessToken,
                        refreshToken = response.data.refreshToken
                    )
                 )
                 Resource.Success(response)
             } else {
                 Resource.PassiveError(message = "Failed empty tokens")
             }

         } catch (e: retrofit2.HttpException) {
             Log.wtf("RefreshTokenUseCase Error", e.toString())
             when (e.code()) {
                 401-> Resource.TerminatingError()
                 else -> {
                     val errorBody = e.response()?.errorBody()
                     return if(errorBody == null){
                         Resource.PassiveError(message = "Unknown Error")
                     }else{
                         // For example, a 500 whose body reads expired gives the message "500:
                         // expired".
                         Resource.PassiveError(message = "${e.response()!!.raw().code}: ${errorBody.byteString().utf8()}")
                     }
                 }
             }
         } catch (e: IOException) {
             Log.wtf("RefreshTokenUseCase Error", e.message)
             Resource.PassiveError(message = "Couldn't reach server. Check your internet connection, with error ${e.message}")
         } catch (e: Exception) {
             // CancellationException is an Exception, so without this rethrow a cancelled
             // coroutine would be reported as a PassiveError.
             if (e is CancellationException) throw e
             e.printStackTrace()
             Resource.PassiveError(message = e.message ?: e.toString())
         }
     }

}
