/*
 * Analytics event for choosing a gift pack note; its bundle pairs the chosen note as label with
 * the total price as value.
 */
package analytics.event2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.createBundle

data class GiftPackNoteSelect(
    internal val totalPrice: String,
    internal val selectedNote: String
) : FirebaseEvent {

    override fun eventName(): String {
        return "gift_pack_note_select"
    }

    override fun toBundle(): Bundle? {
        return createBundle(
            "label" to selectedNote,
            "value" to totalPrice
        )

    }


}
