/*
 * Analytics event named user_information_error; toBundle packs its action and label strings under
 * the keys action and label.
 */
package app.analytics4

import android.os.Bundle
import app.util.BundleFactory

data class UserInformationError(val action: String, val label: String) : AnalyticsEvent("user_information_error") {
    override fun toBundle(): Bundle {
        return BundleFactory.bundleOf(
            Pair("action", action),
            Pair("label", label)
        )
    }

    override fun toString(): String = "OnError(action=$action, label=$label)"
}
