package selection

/**
 * A sheet's row callback, merged by the shrinker: [kind] says which screen it serves, [items] are
 * the models behind the rows and [target] the screen. It keeps the model of the row picked.
 */
class SelectionCallback(val kind: Int, val items: List<Any?>, val target: Any?) {
    var selected: Any? = null
        private set

    fun onSelected(position: Int) {
        selected = items.getOrNull(position)
    }
}
