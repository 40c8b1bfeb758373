/*
 * Keeps a gallery cell's binding and detail callback; ProductBoxAdapter's bind loads the photo and
 * routes taps to that callback.
 */
package productdetail.adapters

import androidx.recyclerview.widget.RecyclerView.ViewHolder as g2_2
import app.view.binding.CommentPhotoItemBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

class ProductGalleryViewHolder(
    val binding: CommentPhotoItemBinding,
    val productDetailClick: (ProductBoxUiModel) -> Unit
) : g2_2(binding.rootLayout) {
}
