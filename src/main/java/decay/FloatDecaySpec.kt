package decay

/** A decay (fling) of a float value: where it stops, how long it takes, its value and speed over time. */
interface FloatDecaySpec {
    fun getAbsVelocityThreshold(): Float

    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float

    fun getDurationNanos(initialVelocity: Float): Long

    fun getVelocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float

    fun getValueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
}
