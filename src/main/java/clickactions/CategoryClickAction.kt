package clickactions

import app.home.ui.NestedListViewHolder

/** A tap on a home row's control; [kind] tells which (9: the clear button of a row of buttons). */
class CategoryClickAction(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (owner as NestedListViewHolder).clearSelection()
        }
    }
}
