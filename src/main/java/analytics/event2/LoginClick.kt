/*
 * Analytics event for a login click, sending the given action string under the bundle key action.
 */
package analytics.event2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.createBundle

data class LoginClick(
    private val action: String
) : FirebaseEvent {

    override fun eventName(): String {
        return "login_click"
    }

    override fun toBundle(): Bundle? {
        return createBundle(
            "action" to action
        )
    }
}
