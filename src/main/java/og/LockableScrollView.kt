/*
 * A ScrollView whose scrolling can be switched off with `scrollable`. While it is off, it never
 * intercepts children's touches and refuses the initial down event, so it never takes over a
 * gesture.
 */
package og

import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

internal class LockableScrollView : ScrollView {

    var scrollable = false

    constructor(context: Context) : super(context)

    override fun onInterceptTouchEvent(ev: MotionEvent?) =
        scrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> scrollable && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
}
