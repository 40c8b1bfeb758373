package observers

import states.ObservedState

/** Reads [state]'s value inside snapshotFlow (MultiActionSuspendLambda kind 19). */
class StateReader(private val state: ObservedState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
