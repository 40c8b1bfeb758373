package money.args

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class BriroDexTransfer(
    val balance: String
) : FirebaseEvent {

    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            "balance" to balance
        )
    }

    /**
     * The bundle matches BriroDex's; only the event name differs.
     */
    override fun eventName(): String {
        return "lcw_money_transfer"
    }
}
