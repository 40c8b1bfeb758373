// Stand-ins for the Kotlin standard library's collection functions under the shrinker's names
// (rv0.l_2, rv0.m_2, rv0.k_2, rv0.q_2), as the app's decompiled code calls them. Each hands on to
// kotlin.collections.
@file:Suppress("ClassName", "FunctionName")

package rv0

object l_2 {
    /** [first]'s elements, then [second]'s. */
    @JvmStatic
    fun d0(first: Collection<*>, second: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }

    /** [element], then [collection]'s elements. */
    @JvmStatic
    fun e0(element: Any?, collection: Collection<*>): ArrayList<Any?> =
        ArrayList<Any?>(collection.size + 1).apply { add(element); addAll(collection) }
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
