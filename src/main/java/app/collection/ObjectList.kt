/*
 * Keeps elements in a growable array in which only the first size slots are live. Each insertion
 * first grows the array through ensureCapacity if needed, then shifts the tail right with copyInto
 * before writing; removals shift the tail left and null out the slots they free. Indexes are not
 * checked here, so callers must pass positions within 0..size, and a bad index fails only when the
 * array access or copy does.
 */
package app.collection

import app.scatter.CollectionFragment
import java.util.RandomAccess

class ObjectList(var content: Array<Any?>): RandomAccess{
    /**
     * Number of live elements; content.size is the capacity and can be larger.
     */
    var size = 0

    fun add(element: Any?){
        val requiredSize = size + 1
        if(content.size < requiredSize)
            ensureCapacity(requiredSize)
        content[size] = element
        size += 1
    }

    fun addAllFromList(index: Int, list: List<Any?>) {
        if (list.isEmpty()) return

        val insertCount = list.size
        val requiredSize = size + insertCount

        if (content.size < requiredSize) {
            ensureCapacity(requiredSize)
        }

        // When inserting at the end there is no tail to move, so the copy is skipped.
        if (index != size) {
            // copyInto handles the overlapping ranges here. For size 5, index 2 and insertCount 3,
            // elements 2..4 move to 5..7, which frees slots 2..4 for the new items.
            content.copyInto(
                destination = content,
                destinationOffset = index + insertCount,
                startIndex = index,
                endIndex = size
            )
        }

        for (i in 0 until insertCount) {
            content[index + i] = list[i]
        }

        size += insertCount
    }

    fun addAllFromCollection(index: Int, collection: Collection<Any?>): Boolean {
        // Returns false and changes nothing for an empty collection; otherwise returns true.
        if (collection.isEmpty()) return false

        val insertCount = collection.size
        val requiredSize = size + insertCount

        if (content.size < requiredSize) {
            ensureCapacity(requiredSize)
        }

        if (index != size) {
            content.copyInto(
                destination = content,
                destinationOffset = index + insertCount,
                startIndex = index,
                endIndex = size
            )
        }

        // Items are written in the collection's iteration order.
        collection.forEachIndexed { targetIndex, item ->
            content[index + targetIndex] = item
        }

        size += insertCount

        return true
    }

    fun addAllFromObjectList(index: Int, other: ObjectList) {
        val insertCount = other.size
        if (insertCount == 0) return

        val requiredSize = size + insertCount
        if (content.size < requiredSize) {
            ensureCapacity(requiredSize)
        }

        if (index != size) {
            content.copyInto(
                destination = content,
                destinationOffset = index + insertCount,
                startIndex = index,
                endIndex = size
            )
        }

        // Only other.size slots are copied, because other's array can have spare capacity past its
        // size.
        other.content.copyInto(content, index, 0, insertCount)
        size += insertCount
    }

    /**
     * Holds the view that asList creates on first access and returns afterwards; setting it to
     * null makes the next access create a new one.
     */
    var listView: List<Any?>? = null
    val asList: List<Any?>
        get() = listView?: CollectionFragment(this, 1).also { listView = it }

    fun insertAt(index: Int, element: Any?) {
        val requiredSize = size + 1
        if(content.size < requiredSize)
            ensureCapacity(requiredSize)

        // Unlike the bulk inserts, the shift always runs; when index equals size it copies an
        // empty range.
        content.copyInto(
            destination = content,
            destinationOffset = index + 1,
            startIndex = index,
            endIndex = size
        )
        content[index] = element
        size += 1
    }

    /**
     * Nulls each live slot so the array holds no references, while the capacity stays the same.
     */
    fun clear() {
        for (index in 0 until size) {
            content[index] = null
        }

        size = 0
    }

    /**
     * end is exclusive, and nothing happens when end <= start. For size 6, removeRange(1, 3) moves
     * slots 3..5 to 1..3, nulls slots 4 and 5 and sets size to 4.
     */
    fun removeRange(start: Int, end: Int) {
        if (end > start) {
            // When end equals size there is no tail to move.
            if(end < size)
                content.copyInto(
                    destination = content,
                    destinationOffset = start,
                    startIndex = end,
                    endIndex = size
                )

            val newSize = size - (end - start)

            for (i in newSize..<size) {
                content[i] = null
            }

            size = newSize
        }
    }

    fun ensureCapacity(requriedCapacity: Int){
        val oldSize = content.size

        // Capacity at least doubles: a 4-slot array asked for 5 becomes 8, one asked for 20
        // becomes 20, and an empty array grows to exactly the size asked for.
        val newSize = maxOf(requriedCapacity, oldSize * 2)
        val newArray = arrayOfNulls<Any?>(newSize)
        content.copyInto(newArray, 0, 0, oldSize)
        content = newArray
    }

    /**
     * Compares with ==, so a match uses equals and a null element finds the first null slot;
     * returns -1 when the element is absent.
     */
    fun indexOf(element: Any?): Int{
        val index = content

        for (i in 0 until size) {
            if (element == index[i])
                return i
        }

        return -1
    }

    fun removeAt(index: Int): Any?{
        val elements = content
        val removedElement = elements[index]
        
        // Removing the last element needs no shift.
        if (index != size - 1) {
            content.copyInto(
                destination = content,
                destinationOffset = index,
                startIndex = index + 1,
                endIndex = size
            )
        }

        // Decrementing first makes size point at the freed last slot, which is then nulled.
        content[--size] = null
        
        return removedElement
    }

    /**
     * Removes only the first equal element and reports whether one was found.
     */
    fun remove(element: Any?): Boolean{
        val elementIndex = indexOf(element)
        val found = (elementIndex >= 0)
        if (found)
            removeAt(elementIndex)
        return found
    }

    /**
     * Scans only the live slots, so values left in the array past size are never matched.
     */
    operator fun contains(element: Any?): Boolean{
        for (i in 0 until size) {
            if (content[i] == element)
                return true
        }
        return false
    }

}
