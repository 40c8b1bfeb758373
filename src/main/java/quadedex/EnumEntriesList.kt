/*
 * Exposes an enum's constants as a read-only list backed by the given array, and finds elements by
 * ordinal. Java serialization never stores this class: writeReplace writes an EnumEntriesProxy in
 * its place.
 */
package quadedex

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.enums.EnumEntries

/**
 * Неизменяемый список значений перечисления; сериализуется через [EnumEntriesProxy].
 */
internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, Serializable {

    /**
     * Runs only for a stream that holds this class's own fields, which writeReplace never
     * produces, so such input is refused.
     */
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any =
        EnumEntriesProxy(entries)

    override val size: Int
        get() = entries.size

    /**
     * A constant of this enum sits at its ordinal, so one indexed check replaces a scan. getOrNull
     * yields null past the end, and the is-check catches non-enum objects passed through erased
     * calls.
     */
    override fun contains(element: E): Boolean =
        element is Enum<*> &&
                entries.getOrNull(element.ordinal) == element

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        if (element !is Enum<*>) return -1

        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) == element) return ordinal
        return -1
    }

    /**
     * Enum constants are distinct, so the first match is also the last.
     */
    override fun lastIndexOf(element: E): Int =
        indexOf(element)
}
