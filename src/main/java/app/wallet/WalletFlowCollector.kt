package app.wallet

import androidx.core.os.bundleOf
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.wallet.PayWalletDto
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The wallet screen's collector: kind 0 takes the screen's state (its payment method) into the
 * binding; kind 1 takes the view model's events, where a failure's text opens the fail screen.
 */
internal class WalletFlowCollector(private val fragment: WalletFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.binding.invalidateAll()
            else -> if (value is PayWalletDto) {
                // An answer with the wallet's page opens it (the customer confirms there, and its result comes back
                // to the wallet screen); a paid answer opens the success screen with its amount; any other, the fail screen.
                if (value.redirectUrl != null) {
                    fragment.navController().navigate(R.id.fragment_three_d_secure, bundleOf(
                        "three_d_url_key" to value.redirectUrl, "transaction_id" to (value.id ?: 0), "payment_method" to fragment.viewModel.paymentMethod.value))
                } else if (value.success == true) {
                    fragment.navController().navigate(R.id.navigation_open_success_from_wallet, bundleOf("paidAmount" to (value.amountCents ?: 0)))
                } else {
                    fragment.navController().navigate(R.id.navigation_open_fail_from_wallet)
                }
            } else (value as? String)?.let { text ->
                fragment.navController().navigate(R.id.navigation_open_fail_from_wallet, bundleOf("errorText" to text))
            }
        }
    }
}
