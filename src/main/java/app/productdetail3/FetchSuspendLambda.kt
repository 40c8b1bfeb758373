/*
 * Runs one of two tasks for productId on the dispatcher of a component read from owner, choosing
 * the task by variant, and returns that task's result.
 */
package app.productdetail3

import app.attribution.SuspendWorker
import app.core.EventListener2
import app.core.ServiceHolder
import com.google.crypto.tink.internal.s_2
import events.EventListenerTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

public class FetchSuspendLambda(
    private val owner: s_2,
    private val productId: Long?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            // Variant 0 passes productId as it is, null included, together with the listener
            // itself.
            0 -> {
                val listener = owner.e as EventListener2
                withContext(
                    listener.dispatcher as CoroutineDispatcher,
                    EventListenerTask(listener, productId, 3, null, 24)
                )
            }

            else -> {
                val holder = owner.c as ServiceHolder
                withContext(
                    holder.dispatcher as CoroutineDispatcher,
                    SuspendWorker(holder, listOf(productId!!), null, 14)
                )
            }
        }
    }
}
