package app.statecalls

import app.state.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * The block the merged suspend lambda's kind 13 runs in a coroutine scope on a [StateHolder]
 * ([kind] 6, the only one built): a holder whose state is a flow has it collected until it ends.
 */
class StateHolderBlock(
    val target: Any?,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = (target as StateHolder).state
        if (state is Flow<*>) state.collect()
        return Unit
    }
}
