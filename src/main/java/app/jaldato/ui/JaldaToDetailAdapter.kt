/*
 * Shows purchase items as selectable rows with at most one row checked at a time. The list adapter
 * diffs rows by modelId. selectedPosition records the checked row. A row tap moves that position,
 * asks RecyclerView to rebind the old and new rows so their checked look updates, and passes the
 * tapped item to the listener. Rows are inflated from item_near_store_detail and bound through
 * ComponentViewBinding.
 */
package app.jaldato.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.view.binding.ComponentViewBinding
import com.belrator.android.R
import norbevel.FragmentResultHandler
import purchase.PurchaseItemUiModel
import ui.util.setDebouncedClickListener

/**
 * Two rows count as the same item when their modelId matches, so a changed title keeps the row in
 * place and only rebinds it. Any difference under == makes the diff rebind the row's content.
 */
class JaldaToDetailAdapter(private val listener: FragmentResultHandler) :
    ListAdapter<PurchaseItemUiModel, BindingViewHolder>(
        DiffCallback(
            { oldItem, newItem -> oldItem.modelId == newItem.modelId },
            { oldItem, newItem -> oldItem == newItem },
        ),
    ) {
    // Starts at NO_POSITION, so no row is checked until the first tap.
    var selectedPosition = RecyclerView.NO_POSITION
    // The map markers of the rows, which the store map keeps here.
    var markers: Any = emptyList<Any>()

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
    ) {
        // The row is checked only when its position equals selectedPosition, so every bind redraws
        // the checked state from that one field.
        val product = getItem(position)
        val isChecked = selectedPosition == position
        with(holder.binding) {
            // The same flag drives both the selected look of thirdView and the Checkable state of
            // fourthView. fourthView must implement Checkable and fifthView must be a TextView, or
            // the casts throw at bind time.
            thirdView.isSelected = isChecked
            (fourthView as Checkable).isChecked = isChecked
            secondaryText.text = product.title
            (fifthView as TextView).text = if (product.subtitle.isEmpty()) "" else "(${product.subtitle})"
            primaryText.text = product.modelId

            // The listener is set again on every bind, so it always captures the item bound at
            // that moment.
            holder.itemView.setDebouncedClickListener(600L) {
                // Tapping the already selected row does nothing, so the listener is not called
                // twice for the same choice.
                if (selectedPosition != holder.bindingAdapterPosition) {
                    // The position is read from the holder at tap time rather than taken from the
                    // bind parameter, so a row that has moved since binding still records its
                    // current place.
                    notifyItemChanged(selectedPosition)
                    val previousSelection = selectedPosition
                    selectedPosition = holder.bindingAdapterPosition
                    // The previous and the new row are both notified, so the old row loses its
                    // check and the new one gains it on rebind.
                    notifyItemChanged(previousSelection)
                    notifyItemChanged(selectedPosition)
                    // The listener is called only after the selection has changed, with the tapped
                    // item and null as its second argument.
                    listener(product, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        // Inflating with attachToRoot false leaves it to RecyclerView to add the row view to the
        // parent.
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(
            ComponentViewBinding.bind(inflater.inflate(R.layout.item_near_store_detail, parent, false)),
        )
    }
}
