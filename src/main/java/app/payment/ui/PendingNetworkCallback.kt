package app.payment.ui

import android.net.ConnectivityManager
import android.net.Network
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment

/**
 * The pending screen's network callback (kind 0, the only one registered): the view model's
 * internet-issue flag follows the connection, lost or back.
 */
class PendingNetworkCallback(private val fragment: PendingFragment, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        fragment.viewModel.isProcessing = false
    }

    override fun onLost(network: Network) {
        fragment.viewModel.isProcessing = true
    }
}
