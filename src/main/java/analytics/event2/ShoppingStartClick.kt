package analytics.event2

import analytics.event4.FirebaseEvent
import app.util.buildBundle

data class ShoppingStartClick(
    val action: String
) : FirebaseEvent {
    /**
     * Only the action string is sent, under the action key.
     */
    override fun getBundle() = buildBundle("action" to action)
    override fun getFirebaseEventName() = "shopping_start_click"
}
