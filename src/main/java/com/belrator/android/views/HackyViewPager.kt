/*
 * A ViewPager whose swiping can be switched off through locked. While locked is true, touches are
 * neither handled nor intercepted, so child views still receive them. When unlocked it acts as a
 * normal ViewPager.
 */
package com.belrator.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyViewPager : ViewPager {
    var locked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (locked) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (locked) {
            false
        } else {
            // The base implementation can throw while intercepting touches; treat that as not intercepted.
            try {
                super.onInterceptTouchEvent(ev)
            } catch (ignored: IllegalArgumentException) {
                false
            }
        }
    }
}
