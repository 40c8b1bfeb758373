/*
 * Ties an item to start and end bounds and a tag, with no check on their order.
 */
package util.range

data class MutableRange<out Item>(
    val item: Item,
    val start: Int,
    val end: Int,
    val tag: String
)
