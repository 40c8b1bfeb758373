/*
 * Picks one AnalyticsTracker field by caseIndex and casts it. It then runs a block on the
 * dispatcher read from that same object and returns the block's result.
 */
package app.collect

import app.core.AnalyticsTracker
import app.dispatch2.IncludedLayouts
import app.checkout.remote.CheckoutCoroutine
import app.quicklook.MultiSuspendLambda
import com.google.crypto.tink.internal.s_2
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Thin dispatcher wrapper - each branch is a single `withContext(dispatcher, block)` call.
suspend fun runOtpCase(
   caseIndex: Int,
   data:AnalyticsTracker
): Any? {

    // Only 0 and 1 are matched; every other index, negative ones included, takes the else branch.
    return when (caseIndex) {
        0 -> {
            // Each as cast throws ClassCastException if the field holds a different type.
            val cont = data.modelId as s_2
            withContext(cont.f as CoroutineDispatcher, CheckoutCoroutine(cont, null))
        }
        1 ->{
            val continuation = data.includedLayouts as IncludedLayouts
            // This branch and the else branch differ only in the source field and the int passed,
            // 12 or 11.
            withContext(
                continuation.dispatcher as CoroutineDispatcher,
                MultiSuspendLambda(continuation, null, 12)
            )
        }
        else -> {
            val continuation = data.messagingClient as t_2
            withContext(
                continuation.e as CoroutineDispatcher,
                MultiSuspendLambda(continuation, null, 11)
            )
        }
    }
}
