package gesture

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import peltedor.touch.GestureType
import peltedor.touch.PressRunnable
import kotlin.math.abs

/**
 * The touch state of one story: tells a tap, a double tap, a swipe and a long press apart and
 * calls the callback of each; [onTouchUp] runs when the finger leaves. A long press is recorded by
 * PressRunnable when no other gesture was set before the long-press delay.
 */
class GestureState(val kind: Int) : View.OnTouchListener {
    val mainHandler = Handler(Looper.getMainLooper())
    var gestureType: GestureType? = null
    var pressRunnable: Runnable? = null

    /** Set after a tap until the double-tap delay ends; a second tap while it is set is a double tap. */
    var tapResetRunnable: Runnable? = null

    var onClick: (() -> Unit)? = null
    var onDoubleClick: (() -> Unit)? = null
    var onSwipe: ((GestureType) -> Unit)? = null
    var onLongPress: (() -> Unit)? = null
    var onTouchUp: (() -> Unit)? = null

    /** The long-press callback under the name PressRunnable reads it by. */
    val longPressCallback: (() -> Unit)?
        get() = onLongPress

    private var downX = 0f
    private var downY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                gestureType = null
                downX = event.x
                downY = event.y
                val runnable = PressRunnable(this, 1)
                pressRunnable = runnable
                mainHandler.postDelayed(runnable, ViewConfiguration.getLongPressTimeout().toLong())
            }

            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                if (abs(event.x - downX) > slop || abs(event.y - downY) > slop) {
                    pressRunnable?.let(mainHandler::removeCallbacks)
                    pressRunnable = null
                }
            }

            MotionEvent.ACTION_UP -> {
                pressRunnable?.let(mainHandler::removeCallbacks)
                pressRunnable = null
                if (gestureType == null) release(view, event.x - downX, event.y - downY)
                onTouchUp?.invoke()
            }

            MotionEvent.ACTION_CANCEL -> {
                pressRunnable?.let(mainHandler::removeCallbacks)
                pressRunnable = null
                onTouchUp?.invoke()
            }
        }
        return true
    }

    private fun release(view: View, dx: Float, dy: Float) {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        if (abs(dx) > slop || abs(dy) > slop) {
            val type = if (abs(dx) > abs(dy)) {
                if (dx < 0) GestureType.SwipeLeft else GestureType.SwipeRight
            } else {
                if (dy < 0) GestureType.SwipeUp else GestureType.SwipeDown
            }
            gestureType = type
            onSwipe?.invoke(type)
            return
        }
        val pendingTap = tapResetRunnable
        if (pendingTap != null) {
            mainHandler.removeCallbacks(pendingTap)
            tapResetRunnable = null
            gestureType = GestureType.DoubleClick
            onDoubleClick?.invoke()
        } else {
            gestureType = GestureType.Click
            val reset = PressRunnable(this, 0)
            tapResetRunnable = reset
            mainHandler.postDelayed(reset, ViewConfiguration.getDoubleTapTimeout().toLong())
            onClick?.invoke()
        }
    }
}
