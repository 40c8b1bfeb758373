/*
 * Shows product images in a list, one image view per row, loaded from each item's image field. It
 * keeps no selection state and sets no click handling.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.checkout.databinding.ItemViewProductImagesBinding
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import app.image6.loadImage

/**
 * The primary constructor takes its diff callback from the caller. The no-argument constructor
 * builds one from two lambdas that each return the item itself.
 */
class ProductImagesAdapter(diffCallback: DiffUtil.ItemCallback<ProductsPelsaBexUiModel>) :
    ListAdapter<ProductsPelsaBexUiModel, ProductImageViewHolder>(diffCallback){

    /** The wish list result screen's form: two product rows are the same when they are equal. */
    constructor() : this(
        app.diff2.DiffCallback<ProductsPelsaBexUiModel>(
            { item: ProductsPelsaBexUiModel -> item },
            { item: ProductsPelsaBexUiModel -> item },
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        return ProductImageViewHolder(
            ItemViewProductImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.ivProduct.loadImage(item.image)
    }
}
