package analyticsevent

import analytics.event4.FirebaseEvent
import android.os.Bundle
import androidx.core.os.bundleOf

/** A button of the order confirmation screen was tapped; [buttonName] is its label. */
data class AmountInfoDto(val buttonName: String) : FirebaseEvent {
    override fun eventName(): String = "order_confirmation_button_click"

    override fun toBundle(): Bundle = bundleOf("event_action" to buttonName)
}
