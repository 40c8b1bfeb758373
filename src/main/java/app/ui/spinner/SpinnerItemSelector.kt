package app.ui.spinner

/** Selects a row of a spinner's list by its index, as a tap on the row does. */
interface SpinnerItemSelector {
    fun selectItem(index: Int)
}
