package app.ui.action

import app.productdetail2.OnProductBoxAddOrRemoveFavClick
import app.productdetail2.OnProductDetailClick
import app.productdetail2.OnVelneRioClick
import app.productdetail2.ProductDetailViewModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import norbevel.NorbeVelViewModel
import norbevel.SliderComponentAddOrRemoveClick
import norbevel.SliderComponentProductDetailClick
import norbevel.SliderComponentVelneRioClick
import productbox.ProductBoxListener

/**
 * A screen's product boxes, handed to its view model ([callback]) as events; [kind] names the
 * screen: 2 the purchased products screen (NorbeVelViewModel), any other the product detail page
 * (ProductDetailViewModel, kind 3). A tapped box opens its product, the box's action button opens
 * its look, its favourite button adds or removes it, and a box shows as favourite when the
 * customer's favourites hold it. Nothing is sent while [callback] is null.
 */
class ProductBoxDelegate(private val kind: Int) : ProductBoxListener {
    var callback: Any? = null

    /** The product detail page's names for [callback] and the call that sets it. */
    var viewModel: Any?
        get() = callback
        set(value) {
            callback = value
        }

    fun setup(viewModel: Any?) {
        callback = viewModel
    }

    override fun isFavoriteById(optionId: Long): Boolean = when (kind) {
        2 -> (callback as NorbeVelViewModel?)?.favoriteManager?.isFavorite(optionId) ?: false
        else -> (callback as ProductDetailViewModel?)?.favoriteManager?.isFavorite(optionId) ?: false
    }

    override fun onProductBoxClick(productBoxUiModel: ProductBoxUiModel) {
        when (kind) {
            2 -> (callback as NorbeVelViewModel?)?.dispatchAction(SliderComponentProductDetailClick(productBoxUiModel))
            else -> (callback as ProductDetailViewModel?)?.handleEvent(OnProductDetailClick(productBoxUiModel))
        }
    }

    override fun onProductBoxAction(model: ProductBoxUiModel) {
        when (kind) {
            2 -> (callback as NorbeVelViewModel?)?.dispatchAction(SliderComponentVelneRioClick(model))
            else -> (callback as ProductDetailViewModel?)?.handleEvent(OnVelneRioClick(model))
        }
    }

    override fun onProductFavoriteClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) {
        when (kind) {
            2 -> (callback as NorbeVelViewModel?)?.dispatchAction(SliderComponentAddOrRemoveClick(productBoxUiModel, position))
            else -> (callback as ProductDetailViewModel?)?.handleEvent(OnProductBoxAddOrRemoveFavClick(productBoxUiModel, position))
        }
    }
}
