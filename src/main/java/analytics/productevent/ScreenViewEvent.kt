package analytics.productevent

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class ScreenViewEvent(
    private val screenName: String?
) : FirebaseEvent {
    override fun eventName() = "screen_view"

    override fun toBundle(): Bundle {
        // screenName goes under the key "screen_name", the standard screen view parameter. A null
        // screenName is passed unchanged.
        return BundleFactory.createBundle(
            Pair("screen_name", screenName)
        )
    }
}
