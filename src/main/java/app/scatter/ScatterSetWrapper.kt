/*
 * Exposes the scatter set as a Kotlin MutableSet, with reads going to set and writes going to
 * mutableSet, which hold the same instance. Bulk add and remove report a change by comparing size
 * before and after. retainAll walks the set's control words directly and removes unmatched slots
 * by index. Iteration is handed to CommentView.
 */
package app.scatter

/** Mutable set view over an [ObserveFilterLambda]. */
class ScatterSetWrapper<E>(val set: ObserveFilterLambda<E>) : MutableSet<E> {
    val mutableSet: ObserveFilterLambda<E> = set

    override val size: Int
        get() = set.size

    override fun add(element: E): Boolean {
        return mutableSet.add(element)
    }

    /**
     * Duplicates add nothing, so adding only present elements, or an empty collection, returns
     * false.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        val target = mutableSet
        val sizeBefore = target.size
        for (element in elements) {
            target.addInternal(element)
        }
        return sizeBefore != target.size
    }

    override fun clear() {
        mutableSet.clear()
    }

    override fun contains(element: E): Boolean {
        return set.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection returns true.
        for (element in elements) {
            if (!set.contains(element)) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only an object of exactly this class can be equal, and it is compared by its wrapped
        // set; a HashSet with the same elements is not equal.
        if (other != null && ScatterSetWrapper::class.java == other.javaClass) {
            val that = other as ScatterSetWrapper<*>
            return set == that.set
        }
        return false
    }

    override fun hashCode(): Int {
        return set.hashCode()
    }

    override fun isEmpty(): Boolean {
        return set.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return CommentView(this)
    }

    override fun remove(element: E): Boolean {
        return mutableSet.removeElement(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val target = mutableSet
        val sizeBefore = target.size
        for (element in elements) {
            target.removeInternal(element)
        }
        return sizeBefore != target.size
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val target = mutableSet
        val slots = target.elements
        val sizeBefore = target.size
        val words = target.controlWords
        // Fewer than two control words gives a last below 0, so nothing is scanned and false is
        // returned.
        val last = words.size - 2
        if (last >= 0) {
            var group = 0
            // Each control byte below 0x80 marks an occupied slot.
            while (true) {
                var word = words[group]
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // slotLimit is 8 for groups before last and 7 for the last group: group 2 with
                    // last 2 gives inv(0) = -1, which shifts to 1, so 8 - 1 = 7.
                    val slotLimit = 8 - ((group - last).inv() ushr 31)
                    for (slot in 0 until slotLimit) {
                        if ((0xffL and word) < 128L) {
                            // Slot 3 of group 2 gives index 19.
                            val index = (group shl 3) + slot
                            // Each occupied element is looked up with contains on elements, so a
                            // List argument costs a linear search per slot.
                            if (!(elements as Iterable<Any?>).contains(slots[index])) {
                                target.removeAt(index)
                            }
                        }
                        word = word shr 8
                    }
                    if (slotLimit != 8) {
                        break
                    }
                }
                if (group == last) {
                    break
                }
                group++
            }
        }
        return sizeBefore != target.size
    }

    override fun toString(): String {
        return set.toString()
    }
}
