// Stand-in for an analytics SDK's pending event batch (app.dispatch7.DispatchTask kind 0 marks it
// pending and flushes it to its sink).
package app.dispatch7

class CardPointInfo(private val sink: (List<Any?>) -> Unit) {
    val events = mutableListOf<Any?>()
    var pending = false

    fun flush() {
        if (!pending) return
        pending = false
        val batch = events.toList()
        events.clear()
        if (batch.isNotEmpty()) sink(batch)
    }
}
