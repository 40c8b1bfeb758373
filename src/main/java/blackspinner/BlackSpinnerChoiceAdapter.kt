package blackspinner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.spinner.SpinnerItem

/**
 * The single-choice list of BlackLcwSpinnerView's popup: marks [selectedItem] and reports the item
 * a user taps to [onSelectionChanged].
 */
class BlackSpinnerChoiceAdapter(private val onSelectionChanged: (SpinnerItem?) -> Unit) :
    ListAdapter<SpinnerItem, BlackSpinnerChoiceAdapter.ChoiceViewHolder>(SameItem) {

    /** The tap callback under the name the merged click dispatcher (pelsabex.ActionDispatcher kind 13) reads it by. */
    val onItemSelected: (SpinnerItem?) -> Unit get() = onSelectionChanged

    var selectedItem: SpinnerItem? = null
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    fun setItems(items: List<SpinnerItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChoiceViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.text
        holder.text.isChecked = item == selectedItem
        holder.text.setOnClickListener {
            selectedItem = item
            onSelectionChanged(item)
        }
    }

    class ChoiceViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    private object SameItem : DiffUtil.ItemCallback<SpinnerItem>() {
        override fun areItemsTheSame(oldItem: SpinnerItem, newItem: SpinnerItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SpinnerItem, newItem: SpinnerItem) = oldItem == newItem
    }
}
