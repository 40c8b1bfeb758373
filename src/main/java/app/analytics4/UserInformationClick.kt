/*
 * Analytics event named user_information_click whose bundle carries the action and label strings
 * under keys of the same names.
 */
package app.analytics4

import android.os.Bundle
import app.util.BundleFactory

data class UserInformationClick(val action: String, val label: String) : AnalyticsEvent("user_information_click") {
    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            Pair("action", action),
            Pair("label", label)
        )
    }

    override fun toString(): String = "ItemChanged(action=$action, label=$label)"
}
