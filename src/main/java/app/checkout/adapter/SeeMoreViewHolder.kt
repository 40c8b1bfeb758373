package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.BottomSheetBinding

/** PhotoAdapter's last cell: a photo under the "see more" count. */
class SeeMoreViewHolder(val binding: BottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
