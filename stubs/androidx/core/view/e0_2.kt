// Stand-in for a runnable that the shrinker merged into androidx.core.view (outside code, not
// served): kinds 8 and 9 hide their view when a fade-out ends (the reels side bar and footer).
package androidx.core.view

import android.view.View

class e0_2(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8, 9 -> (target as View).visibility = View.GONE
        }
    }
}
