// Stand-in for Compose's packed geometry value (an offset packed in a Long), as
// app.callbacks.DispatchLambda kind 0 wraps a scroll's consumed delta in it.
package geometry

@JvmInline
value class LongValue(val value: Long)
