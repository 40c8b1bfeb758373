package app.checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.databinding.ItemBfmAddressBinding

/** One row of AddressAdapter. */
class AddressViewHolder(
    val adapter: AddressAdapter,
    val binding: ItemBfmAddressBinding,
) : RecyclerView.ViewHolder(binding.root)
