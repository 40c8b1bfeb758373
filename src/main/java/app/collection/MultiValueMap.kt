/*
 * Wraps a scatter map in which each key holds either one value or a list of values.
 * removeLastValue works only on the null key, taking values off the end of its list and storing a
 * lone remaining value on its own; flattenValues gathers the values of every key into one list.
 */
package app.collection

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList

@JvmInline
value class MultiValueMap(
    val map: MutableScatterMap<Any?, Any?>
) {
    fun removeLastValue(): Any? {
        // Returns null both when the null key has no entry and when the value stored under it is
        // null.
        val mapping = map[null]?: return null

        if (mapping is MutableObjectList<*>) {
            if (mapping.isEmpty())
                throw NoSuchElementException("List is empty.")
            val lastIndex = mapping.size - 1
            val removedElement: Any = mapping[lastIndex] as Any
            mapping.removeAt(lastIndex)

            if(mapping.isEmpty())
                map.remove(null)

            // A single remaining value is stored on its own instead of in a list
            if(mapping.size == 1)
                map.put(null, mapping.first())

            return removedElement
        }
        // A value that is not a list is the key's only value, so the key is removed and that value
        // returned.
        map.remove(null)
        return mapping
    }

    fun flattenValues(): ObjectList<Any?> {
        if(map.isEmpty())
            return emptyObjectList()

        val newObjectList = MutableObjectList<Any?>()

        // An entry holds either one value or a list of values; lists are expanded
        map.forEachValue { value ->
            when (value) {
                is MutableObjectList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    newObjectList.addAll(value as ObjectList<Any?>)
                }

                else -> {
                    newObjectList.add(value)
                }
            }
        }

        return newObjectList
    }

    override fun toString(): String {
        return "MultiValueMap(map=$map)"
    }
}
