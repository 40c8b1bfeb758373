// Stand-in for kotlinx.coroutines' exceptional completion state (CompletedExceptionally, internal to the
// library): the cause and whether it was handled.
package coroutines

class FailureState(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
