/*
 * Ties an item to start and end bounds and a tag. Construction fails when start exceeds end, and
 * the shorter constructor uses an empty tag.
 */
package util.range

import check.Preconditions2

data class Range<out Item>(
    val item: Item,
    val start: Int,
    val end: Int,
    val tag: String
) {

    constructor(item: Item, start: Int, end: Int): this(item, start, end, tag = "")

    init {
        if (!(start <= end)) {
            Preconditions2.failArgument("Reversed range is not supported")
        }
    }
}
