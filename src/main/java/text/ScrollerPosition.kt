package text

/** A float state: i() reads it, k() writes it. */
class FloatState(private var value: Float) {
    fun i(): Float = value

    fun k(newValue: Float) {
        value = newValue
    }
}

/** The scroll of a text field: its offset, kept between 0 and [maximum]. */
class ScrollerPosition(maximum: Float = 0f) {
    val offsetState = FloatState(0f)
    val maximum = FloatState(maximum)
    val offset: Float get() = offsetState.i()
}
