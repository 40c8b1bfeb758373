package effects

/** Takes each new value of a snapshot state that an effect forwards (MultiActionSuspendLambda kind 20). */
fun interface EffectTarget {
    fun onValue(value: Any?)
}
