/*
 * Runs as a resumable coroutine that yields the set's elements one by one, in slot order, to a
 * collecting scope. invokeSuspend scans the control words for the next occupied slot and writes
 * its index to the shared CommentView. It then saves its loop state in fields and suspends. Each
 * resume restores that state and continues after the last slot. A fresh instance from create must
 * be started through invoke before any resume.
 */
package app.scatter

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspending body that walks the occupied slots of [source], stores each slot index in
 * [cursorHolder] and hands the element found there to the collecting scope.
 */
class SetCursorCoroutine(
    val source: ScatterSetWrapper<Any?>,
    val cursorHolder: CommentView<Any?>,
    completion: Continuation<Any?>?
) : xv0.h_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The fields from cursor to bits hold the scan state saved before each suspension; label is 0
     * before the first run and 1 while suspended.
     */
    var cursor: CommentView<Any?>? = null
    var set: ScatterSetWrapper<Any?>? = null
    var controlWords: LongArray? = null
    var lastGroup: Int = 0
    var groupIndex: Int = 0
    var bitCount: Int = 0
    var slotOffset: Int = 0
    var bits: Long = 0L
    var label: Int = 0
    var collector: Any? = null

    /**
     * Each call gets a new instance with label 0, so separate runs never share scan state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val result = SetCursorCoroutine(source, cursorHolder, completion as Continuation<Any?>)
        result.collector = value
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(p1 as ow0.i<Any?>, p2 as Continuation<*>) as SetCursorCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var slot = 0
        var slotLimit = 0
        var word = 0L
        var group: Int
        var last: Int
        var words: LongArray
        var wrapper: ScatterSetWrapper<Any?>
        var holder: CommentView<Any?>
        var scope: ow0.i<Any?>
        l1@ do {
            l2@ do {
                // Any label other than 0 or 1 throws IllegalStateException.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    slot = slotOffset
                    slotLimit = bitCount
                    word = bits
                    group = groupIndex
                    last = lastGroup
                    words = controlWords!!
                    wrapper = set!!
                    holder = cursor!!
                    @Suppress("UNCHECKED_CAST")
                    scope = collector as ow0.i<Any?>
                    tt.g_2.k(result)
                    // Continue right after the slot that was handed out last.
                    do {
                        word = word shr 8
                        if (++slot >= slotLimit) {
                            // A group of 8 slots that isn't the last moves on to the next group;
                            // otherwise the scan ends and Unit is returned.
                            if (slotLimit == 8 && group != last) {
                                group++
                                break@l2
                            }
                            return Unit
                        }
                    } while ((0xffL and word) >= 128L)
                    break@l1
                }
                tt.g_2.k(result)
                @Suppress("UNCHECKED_CAST")
                scope = collector as ow0.i<Any?>
                wrapper = source
                words = wrapper.mutableSet.controlWords
                // With fewer than two control words, the body returns Unit without handing out any
                // element.
                last = words.size - 2
                if (last < 0) {
                    return Unit
                }
                holder = cursorHolder
                group = 0
            } while (false)
            // Scan the control words for the next full slot (control byte below 0x80).
            l3@ while (true) {
                word = words[group]
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    slot = 0
                    slotLimit = 8 - ((group - last).inv() ushr 31)
                    while (slot < slotLimit) {
                        if ((0xffL and word) < 128L) {
                            break@l3
                        }
                        word = word shr 8
                        slot++
                    }
                    // A shorter group is the last one, so finding no full slot in it ends the
                    // scan.
                    if (slotLimit != 8) {
                        return Unit
                    }
                }
                if (group == last) {
                    return Unit
                }
                group++
            }
        } while (false)
        // Group 1, slot 5 gives index 13.
        val index = (group shl 3) + slot
        // The index is written before the element is handed out, so the holder names the slot of
        // the latest element.
        holder.currentIndex = index
        val element = wrapper.mutableSet.elements[index]
        collector = scope
        cursor = holder
        set = wrapper
        controlWords = words
        lastGroup = last
        groupIndex = group
        bits = word
        bitCount = slotLimit
        slotOffset = slot
        label = 1
        // b receives this coroutine as its continuation; whatever b returns, this run returns
        // COROUTINE_SUSPENDED.
        scope.b(element, this)
        return suspended
    }
}
