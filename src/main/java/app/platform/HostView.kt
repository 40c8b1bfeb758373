package app.platform

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

/** The view that hosts composed content and hands it the key and touch events it receives. */
open class HostView(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun handleKeyEvent(view: HostView, event: KeyEvent): Boolean = view.dispatchKeyEvent(event)

        @JvmStatic
        fun handleMotionEvent(event: MotionEvent, view: HostView): Boolean = view.dispatchTouchEvent(event)
    }
}
