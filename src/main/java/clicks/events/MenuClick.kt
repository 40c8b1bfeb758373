/*
 * Firebase menu_click event carrying action, label and target page URL. The label is uppercased,
 * and a null label becomes an empty string, while the other nulls are passed to BundleFactory as
 * they are.
 */
package clicks.events

import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory

data class MenuClick(
    val action: String?,
    val label: String?,
    val targetPageUrl: String?
) : FirebaseEvent {
    override fun eventName(): String = "menu_click"

    override fun toBundle(): Bundle {
        return BundleFactory.create(
            "action" to action,
            "label" to (label?.uppercase() ?: ""),
            "target_page_url" to targetPageUrl
        )
    }
}
