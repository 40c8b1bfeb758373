/*
 * Bundles the reason options, the selected key, and the cancel, apply and title texts used to
 * present them.
 */
package cancelorder

import com.lcw.feature.component.selection.model.SelectionListUiModel

internal data class ShowCancelReasons(
    val reasonList: ArrayList<SelectionListUiModel>,
    val selectedKey: String,
    val selectionCancel: String,
    val selectionApply: String,
    val selectionTitle: String,
)
