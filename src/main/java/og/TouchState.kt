package og

import android.view.MotionEvent

/**
 * A state of [OverScrollTouchHandler]: what a move or a lift of the finger does while it holds, and
 * what happens when the handler enters it.
 */
interface TouchState {
    fun onTouchUp(event: MotionEvent): Boolean
    fun onTouchMove(event: MotionEvent): Boolean
    fun onEnter(fromState: TouchState)
}
