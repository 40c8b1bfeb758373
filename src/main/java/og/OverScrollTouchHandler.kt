/*
 * Routes touch events from a story group list into a swappable `TouchState`, starting in
 * `settleAction`. Moves go to the current state's `onTouchMove`, and release or cancel goes to
 * `onTouchUp`. States switch through `setState`, and the new state's `onEnter` reads shared fields
 * such as `overScroll`.
 */
package og

import android.view.MotionEvent
import android.view.View
import gestures.ReleaseState
import app.dispatch8.StoryGroupRecyclerView
import states.SettleState

class OverScrollTouchHandler(val view: StoryGroupRecyclerView) : View.OnTouchListener {
    val snapBackState = SnapBackState(this)
    val releaseAction = ReleaseState(this, 1)
    val settleAction = SettleState(this, 3)
    private var state: TouchState = settleAction

    /** Told of the over-scroll's states, as the story list sets it (it ends the user's interaction). */
    var callback: ((Any?, Any?) -> Unit)? = null
    var overScroll: Float = 0f
    var lastValue: Float? = null
    var touchListener: ((MotionEvent?) -> Unit)? = null

    init {
        view.setOnTouchListener(this)
        // Turns off the platform over-scroll effect, because this handler animates the list
        // itself.
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * The field is assigned before `onEnter` runs, so a state that calls `setState` again from
     * `onEnter` leaves that newer state current.
     */
    fun setState(state: TouchState) {
        val prev: TouchState = this.state
        this.state = state
        state.onEnter(prev)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Every event is passed to `touchListener` first, even a null event.
        touchListener?.invoke(event)
        return event?.let {
            when (it.action) {
                MotionEvent.ACTION_MOVE -> {
                    state.onTouchMove(it)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    state.onTouchUp(it)
                }
                else -> false
            }
        } ?: false
    }
}
