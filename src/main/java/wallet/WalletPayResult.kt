package wallet

import com.obremex.obremex_sdk.data.model.response.wallet.Order

/**
 * The answer to a mobile-wallet payment (PaymentSuspendLambda kind 25): whether it is pending or
 * succeeded, the order it paid, whether a 3-D Secure step follows, and the page the customer is
 * sent to for it. The wallet answer carries no message or transaction id of its own; they stay null.
 */
data class WalletPayResult(
    val pending: Boolean,
    val message: String?,
    val success: Boolean,
    val order: Order?,
    val transactionId: Int?,
    val is3dSecure: Boolean,
    val redirectUrl: String?,
)
