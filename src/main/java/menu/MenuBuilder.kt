package menu

/** Builds a context menu: its items in order, each with its label and what a tap does. */
class MenuBuilder {
    val items = mutableListOf<Pair<String, () -> Unit>>()

    fun item(label: String, onClick: () -> Unit) {
        items.add(label to onClick)
    }
}
