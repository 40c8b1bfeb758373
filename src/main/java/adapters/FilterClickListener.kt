package adapters

/** Told which quick filter was tapped: its id, its position and the position selected before. */
interface FilterClickListener {
    fun onFilterClick(id: Int, newPosition: Int, oldPosition: Int)
}
