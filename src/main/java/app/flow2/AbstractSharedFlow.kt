/*
 * Hands out and takes back per-subscriber slots for a shared flow, keeping them in an array that
 * subclasses create through createSlotArray and fill lazily through createSlot. allocateSlot and
 * freeSlot change the array, the subscriber count and the search start only while holding the
 * object's monitor. They call the w_2 counter and resume emitters only after releasing it. The
 * subscriptionCount property builds that counter on first read from the current count, and the two
 * methods keep it in step from then on.
 */
package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import ww0.w_2

@Suppress("UNCHECKED_CAST")
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Typed Any? and cast to Array<S?> wherever it is read. allocateSlot creates it on its first
     * call and replaces it with a copy twice as long when every slot is taken.
     */
    var slots: Any? = null // lazily initialized

    /**
     * Stays null until subscriptionCount is first read, so allocateSlot and freeSlot skip the
     * counter update until then.
     */
    var _subscriptionCount: Any? = null

    /**
     * Number of allocated (in use) slots.
     */
    var subscriberCount = 0

    /**
     * Index at which the search for a free slot starts.
     */
    var nextSlotIndex = 0

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    fun allocateSlot(): S {
        val subscriptionCount: w_2?
        val slot: S
        synchronized(this) {
            var slots = this.slots as Array<S?>?
            if (slots == null) {
                slots = createSlotArray()
                this.slots = slots
            } else if (subscriberCount >= slots.size) {
                // With 4 slots and 4 subscribers, this makes an 8-long copy whose last four
                // entries are null; createSlot fills them as the search reaches them.
                this.slots = slots.copyOf(slots.size * 2)
                slots = this.slots as Array<S?>
            }
            var index = nextSlotIndex
            var candidate: S
            // Circular search from nextSlotIndex that wraps to 0 at the end and stops at the first
            // slot whose allocateLocked returns true.
            do {
                candidate = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!(candidate as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            slot = candidate

            // The next search begins just after the slot taken, so allocations move round the
            // array.
            nextSlotIndex = index

            subscriberCount++

            subscriptionCount = _subscriptionCount as w_2?
        }
        // increments subscription count
        subscriptionCount?.w(1)
        return slot
    }

    fun freeSlot(slot: S) {
        val subscriptionCount: w_2?
        val emitters: Array<Continuation<Unit>?>
        synchronized(this) {
            // When the count drops to zero, the search start goes back to 0.
            subscriberCount--
            subscriptionCount = _subscriptionCount as w_2?

            if (subscriberCount == 0) nextSlotIndex = 0
            // freeLocked returns the emitter continuations to wake; they are held here and resumed
            // only after the synchronized block ends.
            emitters = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume suspended emitters if required (out of sync block)
        for (emitter in emitters) {
            // Null entries in the returned array are skipped.
            emitter?.resume(Unit)
        }

        // decrements the subscriptionCount
        subscriptionCount?.w(-1)
    }

    val subscriptionCount: w_2
        get() = synchronized(this) {
            // The first read builds the w_2 with 1, Int.MAX_VALUE and DROP_OLDEST, passes the
            // current subscriberCount to a, and stores it; later reads return that same object.
            _subscriptionCount as w_2? ?: w_2(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
                it.a(subscriberCount)
                _subscriptionCount = it
            }
        }
}
