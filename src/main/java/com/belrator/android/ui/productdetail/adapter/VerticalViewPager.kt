/*
 * Lets a ViewPager page vertically by swapping touch coordinates before the superclass handles
 * them.
 */
package com.belrator.android.ui.productdetail.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class VerticalViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    // Maps the touch point onto swapped axes so horizontal paging follows vertical gestures.
    fun swapXY(ev:MotionEvent): MotionEvent {
        val w = width.toFloat()
        val h = height.toFloat()
        // Each axis is scaled into the other's range: in a 400×800 view, a touch at (100, 400)
        // becomes (200, 200).
        ev.setLocation((ev.y / h) * w, (ev.x / w) * h)
        return ev
    }

    /**
     * The second swapXY restores the event's coordinates after interception, so child views still
     * receive the real touch.
     */
    override fun onInterceptTouchEvent(ev:MotionEvent): Boolean = super.onInterceptTouchEvent(swapXY(ev)).also { swapXY(ev) }
    override fun onTouchEvent(ev:MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))
}
