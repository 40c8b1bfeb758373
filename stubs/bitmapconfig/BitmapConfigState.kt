// Stand-in for Glide's hardware bitmap configuration state (app.tasks2.DispatchRunnable kind 21
// allows hardware bitmaps once the first frame is drawn).
package bitmapconfig

import java.util.concurrent.atomic.AtomicBoolean

class BitmapConfigState private constructor() {
    val hardwareAllowed = AtomicBoolean(false)

    companion object {
        private val instance = BitmapConfigState()

        @JvmStatic
        fun getInstance(): BitmapConfigState = instance
    }
}
