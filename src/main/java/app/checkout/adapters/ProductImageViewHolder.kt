package app.checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.databinding.ItemViewProductImagesBinding

/** One product image of ProductImagesAdapter. */
class ProductImageViewHolder(val binding: ItemViewProductImagesBinding) : RecyclerView.ViewHolder(binding.root)
