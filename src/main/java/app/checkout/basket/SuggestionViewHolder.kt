package app.checkout.basket

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.BannerBinding

/**
 * The basket's cargo-free or seller suggestion message (OrderDetailAdapter type 4).
 */
class SuggestionViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root)
