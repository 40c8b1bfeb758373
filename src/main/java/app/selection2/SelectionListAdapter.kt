/*
 * Shows selection rows with at most one checked item. Each bound row shows its label and checks
 * its box only when its position equals selectedPosition. A debounced 600 ms tap hands the
 * adapter, the position and the item to a DeferredTask of kind 6.
 */
package app.selection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.component.selection.model.SelectionListUiModel
import app.callbacks.DispatchLambda
import app.ui.adapter.DeferredTask
import app.diff2.DiffCallback
import app.binding.ComponentBinding
import ui.util.setDebouncedClickListener

/**
 * Both diff checks compare only key, so a row whose key is unchanged but whose value changed
 * counts as unchanged and is not rebound by the diff.
 */
class SelectionListAdapter(val binding: DispatchLambda,) :
    ListAdapter<SelectionListUiModel, SelectionViewHolder>(
        DiffCallback({oldItem: SelectionListUiModel, newItem: SelectionListUiModel ->
            oldItem.key == newItem.key
        }, { old: SelectionListUiModel, new: SelectionListUiModel ->
            old.key == new.key
        })
    ) {

        // -1 means nothing is selected, since no row position equals it.
        var selectedPosition: Int = -1

        /** The row tap's handler under the name the click task (DeferredTask kinds 1 and 6) calls it by. */
        val listener: DispatchLambda get() = binding
    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val data = getItem(position)
        val isSelect = position == holder.adapter.selectedPosition
        with(holder.binding) {
            tvMonthGenderTitle.text = data.selectionValue

            cbButton.isChecked = isSelect

            root.setDebouncedClickListener(600L) { DeferredTask(holder.adapter, position, data, 6)() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding = ComponentBinding.inflateSelectionItem(LayoutInflater.from(parent.context), parent)
        return SelectionViewHolder(this, binding)
    }
}
