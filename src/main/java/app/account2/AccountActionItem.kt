/*
 * An analytics event for the delete-account flow: its name is fixed, and its bundle carries only
 * the chosen action under the "action" key.
 */
package app.account2

import app.util.BundleFactory as BundleEx
import analytics.event4.FirebaseEvent
import android.os.Bundle

data class AccountActionItem(val actionName: String) : FirebaseEvent {
    override fun toBundle(): Bundle {
        return BundleEx.bundleOf(Pair("action", actionName))
    }

    override fun eventName(): String {
        return "delete_account_actions"
    }

    override fun toString(): String {
        return "ItemAction(actionName=$actionName)"
    }
}
