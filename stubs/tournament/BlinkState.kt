package tournament

import androidx.compose.runtime.mutableFloatStateOf

/**
 * Stand-in for Compose foundation's text cursor blink state under the name the merged suspend
 * block reads it by: the cursor's alpha (snapshot state, so a change redraws the cursor) and
 * whether the cursor blinks at all.
 */
class BlinkState(val blinking: Boolean) {
    val alpha = Alpha()

    /** The cursor's alpha, 0 (hidden) to 1 (shown). */
    class Alpha {
        private val state = mutableFloatStateOf(0f)

        val value: Float get() = state.floatValue

        fun set(value: Float) {
            state.floatValue = value
        }
    }
}
