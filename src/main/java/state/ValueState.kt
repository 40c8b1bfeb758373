package state

/** A state holder whose current value DiffCallbackDispatcher kind 6 saves. */
interface ValueState {
    fun currentValue(): Any?
}
