/*
 * A screen event carrying the return reason list and the texts of its selection bottom sheet. Only
 * hashCode and toString are hand-written; equals stays generated over the same six fields, so
 * equal events hash alike.
 */
package app.action

import com.lcw.feature.component.selection.model.SelectionListUiModel as FilterItem

data class ShowReturnReasonBottomSheet(
    val sortFilterKey: String,
    val selectionCancel: String,
    val selectionApply: String,
    val selectionTitle: String,
    val sortingAlgorithmText: String,
    val returnReasonList: List<FilterItem>
) : ScreenEvent {

    // Hashed and printed with returnReasonList first.
    override fun hashCode(): Int {
        // List hashing follows element order, so the same reasons in another order usually hash
        // differently.
        var result = returnReasonList.hashCode()
        result = result * 31 + sortFilterKey.hashCode()
        result = result * 31 + selectionCancel.hashCode()
        result = result * 31 + selectionApply.hashCode()
        result = result * 31 + selectionTitle.hashCode()
        result = result * 31 + sortingAlgorithmText.hashCode()
        return result
    }

    override fun toString(): String =
        "ShowReturnReasonBottomSheet(returnReasonList=$returnReasonList, sortFilterKey=$sortFilterKey, " +
            "selectionCancel=$selectionCancel, selectionApply=$selectionApply, " +
            "selectionTitle=$selectionTitle, sortingAlgorithmText=$sortingAlgorithmText)"
}
