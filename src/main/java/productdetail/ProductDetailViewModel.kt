package productdetail

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * A product detail view model as the merged suspend lambda calls it (kind 5): it loads its product
 * again for the selected product box (its option) or, with none selected, for option 0.
 */
interface ProductDetailViewModel {
    val selectedProduct: ProductBoxUiModel?

    fun productId(): Long

    fun loadProduct(productId: Long, optionId: Long, product: ProductBoxUiModel)
}
