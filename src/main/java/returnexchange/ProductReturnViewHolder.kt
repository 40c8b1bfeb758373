package returnexchange

import androidx.recyclerview.widget.RecyclerView
import bindings.MergedViewBinding

/** A row of ProductReturnAdapter: its binding, and the adapter that tells whether it is the last. */
class ProductReturnViewHolder(
    val adapter: ProductReturnAdapter,
    val binding: MergedViewBinding,
) : RecyclerView.ViewHolder(binding.root)
