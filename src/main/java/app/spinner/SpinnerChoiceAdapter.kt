/*
 * Shows SpinnerItem rows as a multiple-choice list. ListAdapter diffs each submitted list with
 * DiffCallback, and each view holder keeps a reference to this adapter. Binding and taps both read
 * and change the shared selectedItems set, so the checkboxes follow that set.
 */
package app.spinner

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import com.belrator.android.R
import com.belrator.android.databinding.ItemSpinnerChoiceMultipleBinding
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

/**
 * Keeps the chosen items in selectedItems and reports each tap to onSelectionChanged with the chosen
 * items, and to onSelectionCleared as well once none is left.
 */
class SpinnerChoiceAdapter(
    val onSelectionChanged: (List<SpinnerItem>) -> Unit,
    val onSelectionCleared: () -> Unit,
) : ListAdapter<SpinnerItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Keeps insertion order, so callbacks get items in the order they were picked. Membership
     * follows SpinnerItem's id and text equality.
     */
    val selectedItems = LinkedHashSet<SpinnerItem>()

    fun setItems(items: List<SpinnerItem>) = submitList(items)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SpinnerChoiceViewHolder).let { viewHolder ->
            getItem(position)?.let { item ->
                viewHolder.binding.apply {
                    tvItem.text = item.text
                    // Set on every bind because rows are recycled; otherwise a reused row would
                    // keep another item's tick.
                    cbItem.isChecked = viewHolder.adapter.selectedItems.contains(item)
                    // Set anew on each bind so the handler captures this row's item rather than a
                    // recycled row's.
                    root.setDebouncedClickListener(600L) {
                        val adapter = viewHolder.adapter
                        // Toggle the item's selection and report the new state
                        if (!adapter.selectedItems.remove(item)) adapter.selectedItems.add(item)
                        cbItem.isChecked = adapter.selectedItems.contains(item)
                        adapter.onSelectionChanged(adapter.selectedItems.toList())
                        // Runs after onSelectionChanged, so the empty list is reported first.
                        if (adapter.selectedItems.isEmpty()) adapter.onSelectionCleared()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpinnerChoiceViewHolder(
            this,
            ItemSpinnerChoiceMultipleBinding.bind(LayoutInflaterUtils.inflate(parent, R.layout.item_spinner_choice_multiple, parent, false))
        )
    }

}
