/*
 * Analytics event for a gift pack package click, sending only the total price under value, like
 * the note click event.
 */
package analytics.event2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.createBundle

data class GiftPackPackageClick(
    internal val totalPrice: String,
) : FirebaseEvent {

    override fun eventName(): String {
        return "gift_pack_package_click"
    }

    override fun toBundle(): Bundle? {
        return createBundle(
            "value" to totalPrice
        )
    }

}
