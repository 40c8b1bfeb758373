// Stand-ins for the Kotlin standard library's collection functions under the shrinker's names
// (rv0.l_2, rv0.m_2, rv0.k_2, rv0.q_2), as the app's decompiled code calls them. Each hands on to
// kotlin.collections.
@file:Suppress("ClassName", "FunctionName")

package rv0

object l_2 {
    /** The first element, or null for an empty list. */
    @JvmStatic
    fun R(list: List<*>): Any? = list.firstOrNull()

    /** The last element, or null for an empty list. */
    @JvmStatic
    fun Z(list: List<*>): Any? = list.lastOrNull()

    /** The first element; an empty list throws. */
    @JvmStatic
    fun Y(list: List<*>): Any? = list.first()

    /** The last element; an empty list throws. */
    @JvmStatic
    fun P(list: List<*>): Any? = list.last()

    /** The list less its last [count] elements. */
    @JvmStatic
    fun K(list: List<*>, count: Int): List<Any?> = list.dropLast(count)

    /** The first [count] elements. */
    @JvmStatic
    fun p0(iterable: Iterable<*>, count: Int): List<Any?> = iterable.take(count)

    @JvmStatic
    fun w0(iterable: Iterable<*>): List<Any?> = iterable.toList()

    /** [first]'s elements, then [second]'s. */
    @JvmStatic
    fun d0(first: Collection<*>, second: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }

    /** [element], then [collection]'s elements. */
    @JvmStatic
    fun e0(element: Any?, collection: Collection<*>): ArrayList<Any?> =
        ArrayList<Any?>(collection.size + 1).apply { add(element); addAll(collection) }

    /** Removes the elements [predicate] holds for. */
    @JvmStatic
    fun g0(list: MutableList<Any?>, predicate: (Any?) -> Boolean): Boolean = list.removeAll(predicate)

    @JvmStatic
    fun s0(iterable: Iterable<*>, destination: MutableCollection<Any?>): MutableCollection<Any?> =
        iterable.toCollection(destination)
}

object m_2 {
    @JvmStatic
    fun u(element: Any?): List<Any?> = listOf(element)

    /** The iterable's size when it is a collection, else [default]. */
    @JvmStatic
    fun j(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object k_2 {
    @JvmStatic
    fun n(elements: Array<out Any?>): List<Any?> = elements.asList()
}

object q_2 {
    @JvmField
    val a_3: List<Any?> = emptyList()
}
