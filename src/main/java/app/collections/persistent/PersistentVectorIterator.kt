package app.collections.persistent

import app.collections.internal.extractBits

/**
 * List iterator over the leaves of a trie of height [treeHeight]; [path] holds the node
 * visited at each level on the way down to the current leaf.
 */
class PersistentVectorIterator<E>(
    elements: Array<Any?>,
    index: Int, size: Int,
    var treeHeight: Int
) : TrieIterator<E>(index, size) {

    var path: Array<Any?> = arrayOfNulls(treeHeight)
    /**
     * When starting at the end, the path is filled for the last element, so previous() can read it
     * without reloading.
     */
    var atRootEnd: Boolean = (index == size)

    init {
        path[0] = elements
        fillPath(index - if (atRootEnd) 1 else 0, 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val output = currentValue()
        index++
        when {
            // At the end there is no element to load, so the path keeps the last leaf. previous()
            // then reads it straight after decrementing.
            index == size -> atRootEnd = true
            else -> alignPath(0)
        }
        return output
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return when {
            atRootEnd -> {
                atRootEnd = false
                currentValue()
            }
            else -> {
                // Stepping back across a leaf boundary leaves 31 in the low bits, for example when
                // moving from 32 to 31.
                alignPath(31)
                currentValue()
            }
        }
    }

    fun currentValue(): E {
        // The low 5 bits give the position inside the 32-slot leaf held at the deepest path level.
        val trieIndex = (index and 0x1f)
        @Suppress("UNCHECKED_CAST")
        return (path[treeHeight - 1] as Array<E>)[trieIndex]
    }

    fun fillPath(index: Int, fromIndex: Int) {
        // Each level takes the next 5 bits, so the loop reaches the leaf level at shift 5. The low
        // 5 bits are left for currentValue.
        var shift = ((treeHeight - fromIndex) * 5)
        for (i in fromIndex until treeHeight) {
            val j = extractBits(index, shift)
            @Suppress("UNCHECKED_CAST")
            path[i] = (path[i - 1] as Array<Any?>)[j]
            shift -= 5
        }
    }

    // Reloads the path below the deepest level whose index bits still equal correctIndex.
    fun alignPath(correctIndex: Int) {
        var shift = 0
        // Moving forward from 31 to 32 finds one matching group, so only the leaf is reloaded.
        // From 1023 to 1024, two groups match and two levels are reloaded.
        while (extractBits(index, shift) == correctIndex) shift += 5
        if (shift > 0) {
            val fromIndex = treeHeight - 1 - (shift / 5)
            fillPath(index, fromIndex + 1)
        }
    }
}
