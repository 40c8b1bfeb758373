/*
 * Analytics event for choosing a gift pack package; its bundle carries packageInfo under the key
 * action and the total price under value.
 */
package analytics.event2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.createBundle

data class GiftPackPackageSelect(
    private val totalPrice: String,
    private val packageInfo: String
) : FirebaseEvent {

    override fun eventName(): String {
        return "gift_pack_package_select"
    }

    override fun toBundle(): Bundle? {
        return createBundle(
            "action" to packageInfo,
            "value" to totalPrice
        )
    }

}
