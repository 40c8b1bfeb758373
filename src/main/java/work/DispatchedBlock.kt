package work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A block that a holder runs on its dispatcher with a value (kind 4). Nothing in the program
 * shows more of what it does than taking the holder and the value.
 */
class DispatchedBlock(
    @JvmField val holder: Any?,
    @JvmField val value: Long,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
