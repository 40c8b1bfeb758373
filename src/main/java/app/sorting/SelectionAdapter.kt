package app.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.databinding.ItemSelectionBinding

/** The selection sheet's choices: each row shows its value, and a tap reports its item. */
class SelectionAdapter(
    private val onItemClickListener: (SelectionListUiModel) -> Unit,
) : ListAdapter<SelectionListUiModel, SelectionAdapter.SelectionViewHolder>(
    object : DiffUtil.ItemCallback<SelectionListUiModel>() {
        override fun areItemsTheSame(oldItem: SelectionListUiModel, newItem: SelectionListUiModel) =
            oldItem.selectionKey == newItem.selectionKey

        override fun areContentsTheSame(oldItem: SelectionListUiModel, newItem: SelectionListUiModel) = oldItem == newItem
    },
) {

    class SelectionViewHolder(val binding: ItemSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectionViewHolder(ItemSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.selectionText.text = item.selectionValue
        holder.binding.root.setOnClickListener { onItemClickListener(item) }
    }
}
