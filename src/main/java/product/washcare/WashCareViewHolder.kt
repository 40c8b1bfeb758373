package product.washcare

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ProductImageTextBinding

/** One wash care row of WashCareAdapter: its icon and its text. */
class WashCareViewHolder(val binding: ProductImageTextBinding) : RecyclerView.ViewHolder(binding.root)
