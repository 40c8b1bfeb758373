package productcard

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import productbox.ProductBoxListener

/**
 * Hands the product box taps of a screen ([kind] 0: the favourites screen) on to [listener], the
 * screen's view model, while the screen lives; without one a box counts as no favourite.
 */
class ProductCardListener(val kind: Int) {
    var listener: Any? = null

    private val boxListener: ProductBoxListener?
        get() = listener as? ProductBoxListener

    fun onLastSeenProductBoxChanged(productBoxUiModel: ProductBoxUiModel) {
        boxListener?.onLastSeenProductBoxChanged(productBoxUiModel)
    }

    fun onProductFavoriteClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) {
        boxListener?.onProductFavoriteClick(productBoxUiModel, position, componentPosition)
    }

    fun onProductFavoriteUpdated(productBoxUiModel: ProductBoxUiModel) {
        boxListener?.onProductFavoriteUpdated(productBoxUiModel)
    }

    fun isFavoriteById(optionId: Long): Boolean = boxListener?.isFavoriteById(optionId) ?: false
}
