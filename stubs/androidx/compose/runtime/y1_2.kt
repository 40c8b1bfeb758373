package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Stand-in for the Compose runtime's shrunk recomposition-runner block: run in the runner's scope
 * with the parent frame clock, it hands on to the served Recomposer's apply loop under that clock.
 */
class y1_2(private val recomposer: Recomposer, completion: Continuation<*>?) :
    suspend (CoroutineScope, MonotonicFrameClock) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clock: MonotonicFrameClock) {
        withContext(clock) { recomposer.runRecomposeAndApplyChanges() }
    }
}
