// Stand-in for DataStore's actor completion handler (internal to the library): told how the actor's
// scope ended, as compose.graphics.CallbackDispatcher (kind 23) calls it.
package platform

class CompletionCallback(private val onComplete: (Throwable?) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = onComplete(cause)
}
