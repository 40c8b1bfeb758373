/*
 * Analytics event named lcw_money whose bundle carries the balance string under the key balance.
 */
package money.args

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class BriroDex(
    val balance: String
) : FirebaseEvent {

    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            "balance" to balance
        )
    }

    override fun eventName(): String {
        return "lcw_money"
    }
}
