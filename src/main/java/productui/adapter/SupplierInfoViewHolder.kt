package productui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.databinding.ItemSublierInfoBinding

/** One supplier row of SupplierInfoAdapter; its toggle opens or closes the row's details. */
class SupplierInfoViewHolder(val adapter: SupplierInfoAdapter, val binding: ItemSublierInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvToggle.setOnClickListener {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val key = adapter.currentList[position].supplierName
            if (!adapter.expandedKeys.add(key)) adapter.expandedKeys.remove(key)
            adapter.notifyItemChanged(position)
        }
    }
}
