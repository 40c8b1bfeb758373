/*
 * Copies a collection into an array by following its iterator rather than trusting its reported
 * size, so elements added or removed meanwhile are still handled; the untyped version returns the
 * shared empty array when nothing is iterated.
 */
@file:JvmName("k_2")
@file:Suppress("UNCHECKED_CAST")

package kotlin.jvm.internal

public fun <T> a(collection: Collection<T>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about half, e.g. i = 4 gives 13 ushr 1 = 6; if this wraps and does not
            // grow, Int.MAX_VALUE - 2 is used.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

public fun <T> b(collection: Collection<T>, array: Array<T>): Array<T> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    // The caller's array is filled in place if it can hold the reported size; otherwise a new
    // array of its component type is made.
    var result: Array<T> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType!!,
        size
    ) as Array<T>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize) as Array<T>
        } else if (!it.hasNext()) {
            // In the caller's array, the slot after the last element is set to null instead of
            // trimming.
            if (result === array) {
                array[i] = null as T
                return array
            }
            return result.copyOf(i) as Array<T>
        }
    }
}

@PublishedApi
internal val a = Array<Any?>(0) { null }
