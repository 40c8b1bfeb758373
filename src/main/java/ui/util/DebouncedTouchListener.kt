package ui.util

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Runs [action] when [view] is touched (a press going down on it), at most once per 600 ms, as
 * the click listeners of the same screens are debounced. [kind] is the case number of the merged
 * listener the screen names.
 */
class DebouncedTouchListener(
    private val view: View,
    private val action: () -> Any?,
    val kind: Int,
) : View.OnTouchListener {

    private var lastTouchTimeMs: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v !== view || event?.actionMasked != MotionEvent.ACTION_DOWN) return false
        val now = SystemClock.elapsedRealtime()
        if (now - lastTouchTimeMs >= 600L) {
            lastTouchTimeMs = now
            action()
        }
        // The touch is not consumed, so the view's click listener still sees the tap.
        return false
    }
}
