// Stand-in for a collections helper that takes a snapshot of an iterable (the stories' product list
// when a layer's products are updated).
package collectionutils

object IterableSnapshot {
    fun of(items: Iterable<*>): List<Any?> = items.toList()
}
