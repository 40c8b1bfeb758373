package analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class ScreenViewEvent(val screenName: String?) : FirebaseEvent {
    override fun eventName(): String = "screen_view"

    override fun toBundle(): Bundle {
        // screenName goes under the key "screen_name", the standard screen view parameter.
        return BundleFactory.bundleOf("screen_name" to screenName)
    }
}
