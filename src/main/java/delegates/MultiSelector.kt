package delegates

import app.action.FileDeleteEvent
import app.action.OnFileAdded
import app.action.OnReasonSortClick
import app.action.OnReturnItemClick
import app.action.OnSelectedQuantity
import app.action.OrderReturnViewModel
import app.action.ReasonMessageEvent
import app.action.SelectionListener

/**
 * Hands the return item rows' callbacks to the order return view model as its intents, while the
 * screen's view is there ([viewModel] is null otherwise): a row ticked, its reason picker opened,
 * its reason message typed, one of its images removed, an image asked for, its quantity changed. [kind] is the shrinker's case number of
 * this listener (4: the order return rows).
 */
class MultiSelector(private val kind: Int, private val flag: Boolean) : SelectionListener {
    var viewModel: OrderReturnViewModel? = null

    override fun onItemSelectionChanged(position: Int, isSelected: Boolean) {
        viewModel?.handleAction(OnReturnItemClick(position, isSelected))
    }

    override fun onItemDismissed(position: Int) {
        viewModel?.handleAction(OnReasonSortClick(position))
    }

    override fun onItemLabelChanged(position: Int, label: String) {
        viewModel?.handleAction(ReasonMessageEvent(position, label))
    }

    override fun onItemLabelRangeChanged(selectLength: Int, target: Int, label: String) {
        viewModel?.handleAction(FileDeleteEvent(label, productPosition = target, imagePosition = selectLength))
    }

    override fun onItemNoteChanged(position: Int, note: String) {
        viewModel?.handleAction(OnFileAdded(position, note))
    }

    override fun onItemMoved(from: Int, to: Int) {
        viewModel?.handleAction(OnSelectedQuantity(from, to))
    }
}
