package s

import android.view.View

/** A merged runnable; kind 15 shows the reels side bar when its fade-in starts. */
class p0_2(private val kind: Int, private val owner: Any?, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as View).visibility = View.VISIBLE
        }
    }
}
