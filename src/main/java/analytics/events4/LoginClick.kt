/*
 * Reports a tap on a login option as a login_clicked event, with actionType under the key action.
 */
package analytics.events4

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

data class LoginClick(
    val actionType: String
) : AnalyticsEvent("login_clicked") {

    override fun toBundle(): Bundle = bundleOf(
        "action" to actionType,
    )
}
