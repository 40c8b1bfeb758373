package gestures

import android.view.MotionEvent
import og.OverScrollTouchHandler
import og.TouchState

/**
 * The over-scroll handler while the finger pulls the list past its edge ([id] is its number among
 * the handler's states): the list follows the finger at half its distance, and lifting the finger
 * snaps it back ([OverScrollTouchHandler.snapBackState]).
 */
class ReleaseState(val owner: OverScrollTouchHandler, val id: Int) : TouchState {

    override fun onTouchUp(event: MotionEvent): Boolean {
        owner.setState(owner.snapBackState)
        return true
    }

    override fun onTouchMove(event: MotionEvent): Boolean {
        val previous = owner.lastValue ?: event.x
        owner.lastValue = event.x
        owner.overScroll += (event.x - previous) / 2
        owner.view.translationX = owner.overScroll
        return true
    }

    override fun onEnter(fromState: TouchState) {
        owner.overScroll = owner.view.translationX
    }
}
