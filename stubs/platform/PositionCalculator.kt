// Stand-in for Compose UI's PositionCalculator (internal in the served library): turns a position on
// the screen into the root's own (packed offsets), as location.cache.FileCacheStore's scan cycle
// produces changes.
package platform

fun interface PositionCalculator {
    fun screenToLocal(positionOnScreen: Long): Long
}
