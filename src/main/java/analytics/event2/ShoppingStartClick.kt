/*
 * Reports a click that starts shopping, with the given action as the only parameter.
 */
package analytics.event2

import analytics.event4.FirebaseEvent
import app.util.buildBundle

data class ShoppingStartClick(
    val action: String
) : FirebaseEvent {
    override fun toBundle() = buildBundle("action" to action)
    override fun eventName() = "shopping_start_click"
}
