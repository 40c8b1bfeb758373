package animation

/** Holds an animated float; each collected number is narrowed to Float and stored (r_2 case 17). */
class AnimatedFloatHolder(initial: Float = 0f) {
    val state = FloatValue(initial)

    class FloatValue(var value: Float) {
        fun update(newValue: Float) {
            value = newValue
        }
    }
}
