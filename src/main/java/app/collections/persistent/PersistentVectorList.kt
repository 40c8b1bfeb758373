package app.collections.persistent

import app.common.checkElementIndex
import app.common.checkPositionIndex

/**
 * Immutable list backed by a single array of at most 32 elements.
 *
 * Instead of mutating the object, every modification creates a new list; once the
 * array would grow past 32 elements a [PersistentVectorTrie] is returned instead.
 */

class PersistentVectorList<out E>(@JvmField val elements: Array<Any?>) : AbstractImmutableList<E>() {

    override val size: Int
        get() = elements.size

    override fun get(index: Int): E {
        checkElementIndex(index, size)
        @Suppress("UNCHECKED_CAST")
        return elements[index] as E
    }

    /**
     * Returns a builder for vector operations.
     */

    override fun builder(): PersistentVectorBuilder<@UnsafeVariance E> {
        return PersistentVectorBuilder(this, null, elements, 0)
    }

    /**
     * Returns a list iterator starting at [index].
     */

    override fun listIterator(index: Int): ListIterator<E> {
        @Suppress("UNCHECKED_CAST")
        val elements = elements as Array<out E>
        checkPositionIndex(index, elements.size)
        return VectorListIterator(elements, index, elements.size)
    }

    /**
     * Appends the element at this vector, creating new value of persistent.
     */

    override fun append(element: @UnsafeVariance E): AbstractImmutableList<E> {
        val elements = elements
        // Size 32 is the flat limit, so the copy below never grows the array past 32 elements.
        return if (elements.size < 32) {
            val newElements: Array<Any?> = elements.copyOf(elements.size + 1)
            newElements[elements.size] = element
            PersistentVectorList(newElements)
        } else {
            // At size 32 the full array is passed on unchanged and the new element takes slot 0 of
            // a fresh 32-slot buffer. For example, appending to 32 elements gives a trie of size
            // 33.
            val trieBuffer = arrayOfNulls<Any?>(32).also { it[0] = element }
            return PersistentVectorTrie(elements, trieBuffer, elements.size + 1, 0)
        }
    }

    /**
     * Appends elements in [collection] at this vector, creating new value of persistent.
     */

    override fun appendAll(collection: Collection<@UnsafeVariance E>): AbstractImmutableList<E> {
        val elements = elements
        val collectionSize = collection.size
        val currentSize = elements.size
        // Stays flat only if the combined size fits, so 30 + 2 stays flat while 30 + 3 goes
        // through the builder.
        return if (currentSize + collectionSize <= 32) {
            val newElements: Array<Any?> = elements.copyOf(currentSize + collectionSize)
            var i = elements.size
            for (element in collection) {
                newElements[i++] = element
            }
            PersistentVectorList(newElements)
        } else {
            return builder().also { it.addAll(collection) }.build()
        }
    }

    /**
     * Updates the element at [index] with new one in this vector, creating new value of persistent.
     */

    override fun updateAt(index: Int, element: @UnsafeVariance E): AbstractImmutableList<E> {
        val elements = elements
        checkElementIndex(index, elements.size)
        // A full copy, so this list and any list sharing its array keep the old element.
        val newElements: Array<Any?> = elements.copyOf()
        newElements[index] = element
        return PersistentVectorList(newElements)
    }

    /**
     * Removes the element at [index] in this vector, creating new value of persistent.
     */

    override fun removeAt(index: Int): AbstractImmutableList<E> {
        val elements = elements
        checkElementIndex(index, elements.size)

        return when {
            // Removing the only element returns the shared EMPTY instance rather than a new
            // zero-length array.
            elements.size == 1 -> EMPTY
            else -> {
                val newElements: Array<Any?> = elements.copyOf(elements.size - 1)
                // The truncated copy already holds the elements before index, and shifting the
                // tail left by one overwrites index. For example, [a,b,c,d] with index 1 becomes
                // [a,b,c], then [a,c,d].
                elements.copyInto(newElements, index, index + 1, elements.size)
                PersistentVectorList(newElements)
            }
        }
    }

    /**
     * Returns a list without the elements for which [predicate] returns true.
     */

    override fun filter(predicate: (E) -> Boolean): AbstractImmutableList<E> {
        val elements = elements
        var index = elements.size
        var newElements: Array<Any?> = elements
        var hasCopied = false
        // Nothing is copied until the first element the predicate matches; from then on, kept
        // elements are compacted from that slot. For example, [a,b,c,d] dropping b copies at i=1,
        // writes c and d to 1 and 2, and ends at index 3, giving [a,c,d].
        for (i in elements.indices) {
            @Suppress("UNCHECKED_CAST")
            val el = elements[i] as E
            if (predicate(el)) {
                if (!hasCopied) {
                    hasCopied = true
                    newElements = elements.copyOf()
                    index = i
                }

            } else if (hasCopied) {
                newElements[index++] = elements[i]
            }
        }
        return when (index) {
            // When nothing matched, index is still the original size and this list is returned as
            // is; an empty list also lands here.
            elements.size -> this
            // Every element matched.
            0 -> EMPTY
            else -> PersistentVectorList(newElements.copyOfRange(0, index))
        }
    }

    /**
     * Insert new [element] at [index] to this vector, creating new value of persistent.
     */

    override fun insert(index: Int, element: @UnsafeVariance E): AbstractImmutableList<E> {
        checkPositionIndex(index, elements.size)
        val elements = elements
        // Inserting at the end goes through append, which already handles the step from 32 to the
        // trie.
        if (index == elements.size) return append(element)
        return if (elements.size < 32) {
            val newElements = arrayOfNulls<Any?>(elements.size + 1)
            elements.copyInto(newElements, endIndex = index)
            elements.copyInto(newElements, index + 1, index, elements.size)
            newElements[index] = element
            PersistentVectorList(newElements)
        } else {
            val newElements = elements.copyOf()
            // With 32 elements, the shift moves [index, 31) right by one, which pushes the last
            // element out of the copy. That element, elements[31], opens the new buffer. For
            // example, inserting at 0 moves 0..30 to 1..31.
            elements.copyInto(newElements, index + 1, index, elements.size - 1)
            newElements[index] = element
            val trieBuffer = arrayOfNulls<Any?>(32).also { it[0] = elements[32 - 1] }
            return PersistentVectorTrie(newElements, trieBuffer, elements.size + 1, 0)
        }
    }

    /**
     * Equality-based search; returns -1 when the element is absent.
     */
    override fun indexOf(element: @UnsafeVariance E): Int = elements.indexOf(element)

    override fun lastIndexOf(element: @UnsafeVariance E): Int = elements.lastIndexOf(element)

    companion object {
        // Shared zero-length list. Its Nothing element type lets it stand for a list of any
        // element type through covariance.
        @JvmField
        val EMPTY = PersistentVectorList<Nothing>(arrayOfNulls(0))
    }
}
