package productdetail

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailHeadImageUiModel
import databinding.ItemProductDetailImageBinding
import orderdetail.OrderDetailAdapter

/** A product image row of [OrderDetailAdapter] (mode 3). */
class ProductImageViewHolder(val adapter: OrderDetailAdapter, val binding: ItemProductDetailImageBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * A tap on a product image row: [kind] 0 (the similar products overlay) goes to the adapter's second
 * action, 1 (the image) to its first, each with the row's image.
 */
class ProductImageClickAction(val adapter: OrderDetailAdapter, val holder: ProductImageViewHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        val image = adapter.currentList[holder.bindingAdapterPosition] as ProductDetailHeadImageUiModel
        if (kind == 0) adapter.stringProvider(image) else (adapter.callback as StoreActionLambda)(image)
    }
}
