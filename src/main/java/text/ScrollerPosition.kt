package text

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** A float state: i() reads it, k() writes it. */
class FloatState(private var value: Float) {
    fun i(): Float = value

    fun k(newValue: Float) {
        value = newValue
    }
}

/**
 * The scroll of a text field: its offset, kept between 0 and [maximum], and the orientation it scrolls in
 * (directionState; ui.diff.DiffCallback kind 25 saves the offset and whether it is vertical).
 */
class ScrollerPosition(maximum: Float = 0f, orientation: Orientation = Orientation.Vertical) {
    val offsetState = FloatState(0f)
    val maximum = FloatState(maximum)
    val offset: Float get() = offsetState.i()
    val directionState: State<Orientation> = mutableStateOf(orientation)

    fun currentValue(): Float = offset
}
