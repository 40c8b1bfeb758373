package app.ui.adapter2

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * The product detail list's adapter as its slider rows' click handler reads it: the callback that a
 * tap on a product of a product slider goes to.
 */
class ProductDetailAdapter(@JvmField val sliderProductsCallback: SliderProductsCallback) {

    /** Told of a tap on [product], the [index]th of the slider in the list's row [position]. */
    fun interface SliderProductsCallback {
        fun onSliderProductClick(product: ProductBoxUiModel, index: Int, position: Int)
    }
}
