/*
 * Gives read-only list subclasses List-contract equality, hashing and index searches computed
 * element by element; subclasses supply size and element access, while iteration, list iterators
 * and sublists come from separate helper classes.
 */
package app.immutable

import app.scatter.ChildViewIterator

internal abstract class ReadOnlyList<E> : AbstractCollection<E>(), List<E> {
    final override fun equals(other: Any?) : Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        if (size != other.size) return false

        val otherIterator = other.iterator()
        for (ourItem in this) {
            val theirItem = otherIterator.next()
            if (ourItem != theirItem) {
                return false
            }
        }

        return true
    }

    final override fun hashCode() : Int {
        var hashCode = 1
        for (ourItem in this) {
            // Same 31-multiplier formula as java.util.List.hashCode, so equal lists from other
            // implementations hash alike; e.g. [1, 2] gives (31+1)*31+2 = 994.
            hashCode = (hashCode * 31) + (ourItem?.hashCode() ?: 0)
        }
        return hashCode
    }

    override fun indexOf(element: E) : Int {
        for ((index, item) in this.withIndex()) {
            if (item == element) {
                return index
            }
        }
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator() : Iterator<E> = ChildViewIterator(this, 8) as Iterator<E>

    override fun lastIndexOf(element: E) : Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // After previous() the cursor sits before the matched element, so nextIndex() is
                // that element's index.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator() : ListIterator<E> = ReadOnlyListIterator(this, 0)
    override fun listIterator(index: Int) : ListIterator<E> = ReadOnlyListIterator(this, index)

    override fun subList(fromIndex: Int, toIndex: Int) : List<E> = ReadOnlySubList(this, fromIndex, toIndex)
}
