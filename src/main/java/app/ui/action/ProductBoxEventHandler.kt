package app.ui.action

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import search.SearchViewModel

/**
 * The product boxes' callbacks of the search screen, handed to its view model ([target]), which the
 * screen sets while it lives. While [target] is null the callbacks do nothing.
 */
class ProductBoxEventHandler {
    var target: SearchViewModel? = null

    /** With no view model every product reports as not favourite. */
    fun isFavoriteById(id: Long): Boolean = target?.isFavorite(id) ?: false

    fun onProductCombineClick(productBoxUiModel: ProductBoxUiModel) {
        target?.onProductCombineClick(productBoxUiModel)
    }

    fun onProductDetailClick(productBoxUiModel: ProductBoxUiModel) {
        target?.onProductDetailClick(productBoxUiModel)
    }

    fun onProductFavoriteClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) {
        target?.onProductFavoriteClick(productBoxUiModel, position)
    }
}
