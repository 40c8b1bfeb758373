// Stand-in for Glide's first-frame waiter (app.tasks2.DispatchRunnable kind 21): a draw listener on
// a view that marks its state drawn and drops the callbacks waiting for the first frame.
package drawwatch

import android.view.View
import android.view.ViewTreeObserver

class FirstDrawListener(val view: View, val state: State, private val onFirstDraw: Runnable) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        if (!state.drawn) view.post(onFirstDraw)
    }

    class State {
        @Volatile
        var drawn = false
        val callbacks = mutableListOf<() -> Unit>()
    }
}
