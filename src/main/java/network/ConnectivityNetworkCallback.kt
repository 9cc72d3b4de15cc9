package network

import android.net.ConnectivityManager
import android.net.Network
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityDelegateImpl
import com.miveza.esimcarrierapp.services.connectivity.ConnectivityStatus

/**
 * The default-network callback that BaseActivity registers: it hands each change to the
 * delegate's callback.
 */
class ConnectivityNetworkCallback(
    private val delegate: ConnectivityDelegateImpl
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        delegate.callback.invoke(ConnectivityStatus.CONNECTED)
    }

    override fun onLost(network: Network) {
        delegate.callback.invoke(ConnectivityStatus.DISCONNECTED)
    }
}
