package pointer

import androidx.collection.LongSparseArray
import app.misc.HolderAdapter
import layout.Coordinates
import layout.HitResult
import platform.PositionCalculator

// Compose UI's PointerInputChangeEventProducer and HitPathTracker (internal in the served library)
// as location.cache.FileCacheStore's scan cycle (the library's PointerInputEventProcessor) runs
// them: an input event's pointers become changes against their last state, and each change is
// dispatched to the nodes its pointer hit when it went down.

/** Builds each event's changes against the pointers' last state (the kind is the merged class's). */
class ChangeEventProducer(@JvmField val kind: Int) {
    private val previous = HashMap<Long, PointerChange>()

    /** The event's changes by pointer id, as the holder's secondary. */
    fun produce(event: Any?, positionCalculator: PositionCalculator): HolderAdapter {
        val changes = LongSparseArray<PointerChange>()
        for (pointer in (event as InputEvent).pointers) {
            val last = previous[pointer.id]
            val position = positionCalculator.screenToLocal(pointer.positionOnScreen)
            val change = PointerChange(
                pointer.id, pointer.down, last?.pressed ?: false, position, last?.position ?: position, pointer.type,
            )
            changes.put(pointer.id, change)
            if (pointer.down) previous[pointer.id] = change else previous.remove(pointer.id)
        }
        return HolderAdapter(event, changes)
    }
}

/** The nodes each pointer hit when it went down, and the dispatch of changes to them. */
class HitTracker(@JvmField val rootCoordinates: Coordinates) {
    private val tracked = LinkedHashMap<Long, MutableList<Any?>>()

    fun track(pointerId: Long, hits: HitResult, isNewPress: Boolean) {
        val nodes = if (isNewPress) ArrayList<Any?>().also { tracked[pointerId] = it } else tracked.getOrPut(pointerId) { ArrayList() }
        for (hit in hits.hits) if (hit !in nodes) nodes.add(hit)
    }

    /** Hands each change to its pointer's nodes; true when any node got one. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(event: HolderAdapter, isInBounds: Boolean): Boolean {
        val changes = event.secondary as LongSparseArray<PointerChange>
        var dispatched = false
        for (i in 0 until changes.size()) {
            val change = changes.valueAt(i)
            val nodes = tracked[change.id] ?: continue
            if (isInBounds || change.pressed || change.previousPressed) {
                for (node in nodes) {
                    if (node is PointerHandler) {
                        node.onPointerEvent(change)
                        dispatched = true
                    }
                }
            }
            if (!change.pressed) tracked.remove(change.id)
        }
        return dispatched
    }
}
