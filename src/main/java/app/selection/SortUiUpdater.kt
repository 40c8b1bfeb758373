package app.selection

import app.sorting.UiState
import app.sorting.ViewState

/**
 * Shows AllCommentSortFragment's state: kind 0 the options (UiState), any other kind the texts
 * (ViewState).
 */
class SortUiUpdater(private val kind: Int, private val fragment: AllCommentSortFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind == 0) fragment.render(value as UiState) else fragment.renderTexts(value as ViewState)
    }
}
