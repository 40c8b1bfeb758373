// Stand-ins for the Kotlin standard library's collection functions under the names the decompiled
// app.checkout.address.DispatchingLambda (kind 27) calls them by: a list of an array's elements, a
// collection followed by more elements, and a list of one element.
package app.collections

object ArrayHelpers {
    @JvmStatic
    fun fromArray(elements: Array<out Any?>): List<Any?> = elements.asList()
}

object CollectionJoins {
    /** [collection]'s elements, then [elements]'. */
    @JvmStatic
    fun combine(elements: Iterable<*>, collection: Collection<*>): List<Any?> = collection + elements
}

object SingleItems {
    @JvmStatic
    fun wrap(element: Any?): List<Any?> = listOf(element)
}
