package app.media.decode

import actions.ProfileActionHandler
import androidx.core.os.bundleOf
import androidx.compose.foundation.lazy.layout.u_2
import app.file.IllegalBranchException
import app.tracking.Purchase
import app.util.toAnalyticsBundles
import pelriro.profile.OnProfileSelected
import pelriro.profile.PelriRoProfileFragment
import pelriro.profile.adapter.ProfileAdapter

/**
 * A value made on first use, chosen by [kind] from [target]: 22 the stylist profile screen's
 * profile list adapter (a row's tap selects the profile, its edit icon opens the editor); 29 the
 * purchase event's Firebase bundle (the purchase's ids, amounts, coupons, payment and delivery, and its
 * items as item bundles).
 */
class TaskInvoker(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> {
            val fragment = target as PelriRoProfileFragment
            ProfileAdapter(
                u_2(fragment, 30),
                ProfileActionHandler { profile -> fragment.viewModel.onAction(OnProfileSelected(profile)) },
            )
        }
        29 -> {
            val purchase = target as Purchase
            bundleOf(
                "transaction_id" to purchase.transactionId,
                "value" to purchase.value,
                "currency" to purchase.currency,
                "shipping" to purchase.shipping,
                "coupon" to purchase.coupons?.joinToString(","),
                "payment_type" to purchase.paymentType,
                "shipping_tier" to purchase.deliveryType,
                "items" to purchase.items?.toAnalyticsBundles(),
            )
        }
        else -> throw IllegalBranchException(kind)
    }
}
