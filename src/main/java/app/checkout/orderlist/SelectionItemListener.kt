package app.checkout.orderlist

import com.lcw.feature.component.selection.model.SelectionListUiModel

/**
 * The order list's sort sheet callbacks (OrderEventCollector). The sheet takes its listener as a
 * function of the applied item and calls it only when the choice is applied; that is the item's
 * change here. The sheet closes by itself on cancel and dismiss.
 */
interface SelectionItemListener : (SelectionListUiModel) -> Unit {
    fun onSelectionItemChanged(item: SelectionListUiModel)
    fun onClickApply()
    fun onClickCancel()
    fun onDismiss()

    override fun invoke(item: SelectionListUiModel) = onSelectionItemChanged(item)
}
