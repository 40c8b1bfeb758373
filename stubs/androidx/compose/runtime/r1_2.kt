package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stand-in for the Compose runtime's shrunk produceState scope: the public ProduceStateScope over
 * the produced [state], in the [coroutineContext] of the effect that runs the producer.
 */
class r1_2<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state {

    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing =
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
}
