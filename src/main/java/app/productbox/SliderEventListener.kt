package app.productbox

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * The callbacks of a product slider's boxes, as the basket screen implements them and hands them
 * on to its SliderEventRouter.
 */
interface SliderEventListener {
    fun isFavorite(productId: Long): Boolean
    fun onDismiss()
    fun onAddToCart(productBoxUiModel: ProductBoxUiModel)
    fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel)
    fun onItemClick(productBoxUiModel: ProductBoxUiModel, position: Int)

    /** The product detail screen's names for the same callbacks. */
    fun onSliderProductSelected(productBoxUiModel: ProductBoxUiModel) = onAddToCart(productBoxUiModel)
    fun onProductBoxFavorite(productBoxUiModel: ProductBoxUiModel) = onFavoriteClick(productBoxUiModel)
    fun onProductBoxSizeSelected(productBoxUiModel: ProductBoxUiModel, position: Int) = onItemClick(productBoxUiModel, position)
}
