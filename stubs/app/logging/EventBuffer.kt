// Stand-in for an analytics SDK's buffer of events waiting to be sent (SwitchRunnable kind 7 puts a
// failed batch back up to five times).
package app.logging

object EventBuffer {
    val excludedTypes = mutableSetOf<Int>()
    val bufferedTypes = mutableSetOf<Int>()
    var retryCount = 0
    private val pending = mutableListOf<Any?>()

    fun pendingEvents(): MutableList<Any?> = pending
}
