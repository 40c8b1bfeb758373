/*
 * Lists filter items as check boxes with their counts and forwards each tap to the given callback.
 * Row text and checked state are read from the item on every bind, so model changes reach a row
 * only through a newly submitted list.
 */
package norbevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.belrator.android.databinding.ItemNorbeVelFilterBinding
import app.ui.adapter2.ItemDiffCallback
import listeners.SubFilterAdapterCallback
import ui.util.setDebouncedClickListener

class NorbeVelFilterAdapter(
    private val listener: SubFilterAdapterCallback
) :
    ListAdapter<NorbeVelFilterItemUiModel, SubFilterViewHolder>(ItemDiffCallback<NorbeVelFilterItemUiModel> { item1, item2 ->
        item1 == item2
    }) {

    override fun onBindViewHolder(holder: SubFilterViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            cbFilterItem.text = item.name
            // An itemCount of 12 shows as (12).
            tvCount.text = "(${item.itemCount})"
            // Set on every bind so a recycled row never keeps another item's check state.
            cbFilterItem.isChecked = item.isSelect
            cbFilterItem.setDebouncedClickListener(600L) {
                listener.subFilterItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFilterViewHolder {
        return SubFilterViewHolder(
            this@NorbeVelFilterAdapter,
            ItemNorbeVelFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
