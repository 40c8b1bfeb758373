package readers

import androidx.compose.runtime.State

/** Reads [state]'s value inside snapshotFlow (MultiActionSuspendLambda kind 20). */
class ValueReader(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
