// Stand-ins for the Kotlin standard library's collection functions under the shrinker's names, as
// the app's decompiled code calls them: rv0.l_2 joins a list to another, or one element to a list,
// into a new ArrayList; rv0.m_2 gives a collection's size as a new list's capacity.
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
    /** The iterable's size when it is a collection, else [default]. */
    @JvmStatic
    fun j(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
