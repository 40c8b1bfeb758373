package selection

/**
 * A list selection as the merged suspend lambda drives it (kind 28): it selects the row at a
 * position.
 */
interface SelectionController {
    fun select(position: Int)
}
