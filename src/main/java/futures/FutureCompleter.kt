package futures

import androidx.concurrent.futures.ResolvableFuture

/**
 * Completes the future that a resolver was attached to: the first set, setException or cancel
 * settles it, and a settled completer lets go of its tag and futures.
 */
class FutureCompleter {
    /** The future handed to the caller; [delegate] is the settable future behind it. */
    class CompleterFuture(@JvmField val delegate: ResolvableFuture<Any?> = ResolvableFuture.create())

    @JvmField var tag: Any? = null
    @JvmField var future: CompleterFuture? = CompleterFuture()
    @JvmField var cancellationFuture: ResolvableFuture<Void?>? = ResolvableFuture.create()
    @JvmField var settled: Boolean = false

    fun set(value: Any?): Boolean {
        settled = true
        val done = future?.delegate?.set(value) == true
        if (done) release()
        return done
    }

    fun setException(error: Throwable): Boolean {
        settled = true
        val done = future?.delegate?.setException(error) == true
        if (done) release()
        return done
    }

    private fun release() {
        tag = null
        future = null
        cancellationFuture?.set(null)
        cancellationFuture = null
    }
}
