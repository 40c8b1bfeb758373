/*
 * Firebase analytics event for an order approval button click, sending its label under the key
 * "label".
 */
package app.analytics.events5

import android.os.Bundle
import analytics.event4.FirebaseEvent
import androidx.core.os.bundleOf

data class OrderApprovalButtonClick(val label: String) : FirebaseEvent {
    override fun eventName(): String ="order_approvalbtn_click"
    override fun toBundle(): Bundle = bundleOf("label" to label)
}
