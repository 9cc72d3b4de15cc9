package network

import android.content.Context
import android.net.ConnectivityManager
import com.miveza.esimcarrierapp.core.exceptions.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * First interceptor of the app's client: with no connected network the call fails at once with
 * NoInternetException instead of waiting for a timeout.
 */
class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) throw NoInternetException()
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
