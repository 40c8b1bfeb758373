package app.ui.spinner

/** Told of each new selection of a spinner: the previous index and item (-1 and null when none), then the new ones. */
fun interface SpinnerSelectionListener {
    fun onItemSelected(oldIndex: Int, oldItem: CharSequence?, newIndex: Int, newItem: CharSequence)
}
