// Stand-in for a library's event handler interface that the merged crash reporting callback
// implements: it is told of an event by its two codes and the sizes of its parameters, and answers
// whether it handled it.
package app.maps.crashreporting

interface CrashEventHandler {
    fun handleEvent(p1: Int, p2: Int, numParams: Int, totalValueSize: Int, valueSize: Int): Boolean
}
