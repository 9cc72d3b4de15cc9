/*
 * Checks connectivity by asking ConnectivityManager for the active network's capabilities on each
 * call, keeping no state.
 */
package support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object SupportChecks {
    /**
     * True when the device's active network reaches the internet.
     */
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network or no capabilities, the ?. chain yields null, which == true maps
        // to false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
