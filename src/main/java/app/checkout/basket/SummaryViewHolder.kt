package app.checkout.basket

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.BannerBinding

/**
 * A title and value line of the order summary (OrderDetailAdapter type 3).
 */
class SummaryViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root)
