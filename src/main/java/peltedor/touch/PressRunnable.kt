/*
 * Runs one of two jobs for a GestureState, picked by mode: 0 clears the pending tap-reset
 * runnable, while any other mode may promote the gesture to a long press.
 */
package peltedor.touch

import gesture.GestureState

internal class PressRunnable(
    private val owner: GestureState,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                owner.tapResetRunnable = null
            }

            else -> {
                // Only an undecided gesture becomes a long press, so an earlier type blocks the
                // callback.
                if (owner.gestureType == null) {
                    owner.gestureType = GestureType.LongPress
                    owner.longPressCallback?.invoke()
                }
            }
        }
    }
}
