package app.checkout.payment

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.databinding.ItemMasterpassCardBinding

/** One saved card's row in [adapter], which keeps the selected row. */
class MasterPassCardViewHolder(
    val adapter: MasterPassCardAdapter,
    val binding: ItemMasterpassCardBinding,
) : RecyclerView.ViewHolder(binding.root)
