package states

import android.view.MotionEvent
import og.OverScrollTouchHandler
import og.TouchState

/**
 * The over-scroll handler at rest ([id] is its number among the handler's states). A move is left
 * to the list while it can still scroll that way; once it can't, the move starts an over-scroll
 * ([OverScrollTouchHandler.releaseAction]).
 */
class SettleState(val owner: OverScrollTouchHandler, val id: Int) : TouchState {

    override fun onTouchUp(event: MotionEvent): Boolean = false

    override fun onTouchMove(event: MotionEvent): Boolean {
        val previous = owner.lastValue
        owner.lastValue = event.x
        if (previous == null) return false
        val delta = event.x - previous
        // A finger moving right scrolls toward the start, one moving left toward the end.
        val direction = if (delta > 0) -1 else 1
        if (delta == 0f || owner.view.canScrollHorizontally(direction)) return false
        owner.setState(owner.releaseAction)
        return true
    }

    override fun onEnter(fromState: TouchState) {
        owner.overScroll = 0f
        owner.lastValue = null
    }
}
