package ui.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Runs [onTouched] when a finger goes down on [view] (the search screen's lists tell their view
 * model). It returns false, so the view still scrolls as usual.
 */
class ViewTouchListener(private val view: View, private val onTouched: () -> Unit) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v === view && event?.actionMasked == MotionEvent.ACTION_DOWN) onTouched()
        return false
    }
}
