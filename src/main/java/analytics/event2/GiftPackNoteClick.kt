/*
 * Analytics event for a gift pack note click; its bundle holds one entry, the total price under
 * value.
 */
package analytics.event2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.createBundle

data class GiftPackNoteClick(
    internal val totalPrice: String
) : FirebaseEvent {

    override fun eventName(): String {
        return "gift_pack_note_click"
    }

    override fun toBundle(): Bundle? {
        return createBundle(
            "value" to totalPrice
        )
    }
}
