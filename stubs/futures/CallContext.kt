// Stand-ins for concurrent-futures' CallbackToFutureAdapter internals under the shrinker's names (its
// completer, the future it hands out, the cancellation future and the resolver), as
// app.util9.ViewHelpers.executeCall (the adapter's getFuture) builds them: the resolver starts the work
// and completes the future through the context; a resolver that throws fails the future.
package futures

import androidx.concurrent.futures.ResolvableFuture

/** Starts a call's work; answers a tag for it, or null to keep the resolver's class as the tag. */
interface CheckoutArgs {
    fun execute(context: CallContext): Any?
}

/** What a running call completes: its future, its cancellation listeners and its tag. */
class CallContext {
    @JvmField
    var callbacks: CallCallbacks? = null

    @JvmField
    var future: CallFuture? = null

    @JvmField
    var tag: Any? = null
}

/** Settled when the call's future is cancelled. */
class CallCallbacks {
    @JvmField
    val cancellation: ResolvableFuture<Void?> = ResolvableFuture.create()
}

/** The future a call hands out; [delegate] is the settable future behind it. */
class CallFuture(@JvmField val context: CallContext) {
    @JvmField
    val delegate = Delegate()

    class Delegate {
        @JvmField
        val future: ResolvableFuture<Any?> = ResolvableFuture.create()

        fun fail(error: Throwable): Boolean = future.setException(error)
    }
}
