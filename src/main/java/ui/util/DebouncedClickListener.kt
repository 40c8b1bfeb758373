/*
 * Wraps a click action so that clicks arriving within delayMillis of the last handled click are
 * ignored.
 */
package ui.util

import android.os.SystemClock
import android.view.View

internal class DebouncedClickListener(
    private val delayMillis: Long,
    private val action: () -> Unit,
) : View.OnClickListener {

    private var lastClickTimeMs: Long = 0

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTimeMs < delayMillis) {
            return
        }
        action()
        // The time is taken after action returns, so the window counts from the end of the action.
        lastClickTimeMs = SystemClock.elapsedRealtime()
    }
}
