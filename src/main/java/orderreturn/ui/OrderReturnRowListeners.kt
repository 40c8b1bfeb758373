package orderreturn.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.z0_2
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderReturnItemUiModel

/** The return reason of a row was tapped: its reason picker opens ([kind] 0). */
class ReasonClickListener(
    private val adapter: OrderReturnAdapter,
    private val position: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        adapter.presenter.onItemDismissed(position)
    }
}

/**
 * The counter's minus ([kind] 0) or plus (1) button of a row. Minus at one item takes the product
 * out of the return; plus stops at the quantity bought.
 */
class UploadClickListener(
    private val item: OrderReturnItemUiModel,
    private val holder: OrderReturnViewHolder,
    private val adapter: OrderReturnAdapter,
    private val position: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val selected = item.selectedQuantity
        if (kind == 0) {
            if (selected > 1) {
                adapter.presenter.onItemMoved(position, selected - 1)
            } else {
                adapter.presenter.onItemSelectionChanged(position, false)
            }
        } else if (selected < item.quantity) {
            adapter.presenter.onItemMoved(position, selected + 1)
        }
    }
}

/** The image section of a row: the empty upload area ([kind] 0) or the capture tile (1) asks for an image. */
class ImageSectionClickListener(
    private val adapter: OrderReturnAdapter,
    private val position: Int,
    private val item: OrderReturnItemUiModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        adapter.presenter.onItemNoteChanged(position, item.itemId)
    }
}

/**
 * The return reason message of a row: reported once typing pauses, so a burst of keystrokes
 * sends one message (the pending report is dropped when the row is recycled).
 */
class ReturnReasonTextWatcher(
    private val adapter: OrderReturnAdapter,
    private val position: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val message = s?.toString().orEmpty()
        adapter.pendingRunnable?.let { adapter.mainHandler.removeCallbacks(it) }
        val report = z0_2 { adapter.presenter.onItemLabelChanged(position, message) }
        adapter.pendingRunnable = report
        adapter.mainHandler.postDelayed(report, 300L)
    }
}

/**
 * An added image's delete button in a row's image list ([kind] 2): the index it is called with
 * goes to the presenter, which deletes that image, with the row's position and the item's id.
 */
class ImageDeleteListener(
    private val adapter: OrderReturnAdapter,
    private val position: Int,
    private val item: OrderReturnItemUiModel,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(imageIndex: Int) {
        adapter.presenter.onItemLabelRangeChanged(imageIndex, position, item.itemId)
    }
}
