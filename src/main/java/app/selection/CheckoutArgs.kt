package app.selection

import app.sorting.AppliedAndDismiss
import app.sorting.SortIndexEffect

/**
 * What AllCommentSortFragment does with its view model's effects: the applied option goes back to
 * the comments screen, the saved option's index scrolls the list to it.
 */
class CheckoutArgs(private val fragment: AllCommentSortFragment) : suspend (Any) -> Unit {
    override suspend fun invoke(effect: Any) {
        when (effect) {
            is AppliedAndDismiss -> fragment.applyAndClose(effect.selectionUiModel)
            is SortIndexEffect -> if (effect.index >= 0) fragment.binding.rvSort.scrollToPosition(effect.index)
        }
    }
}
