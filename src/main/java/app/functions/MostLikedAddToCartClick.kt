/*
 * Wraps a product box model as a view-model action for an add-to-cart click, printed as
 * OnMostLikedAddToCartClick(productBoxUiModel=...).
 */
package app.functions

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class MostLikedAddToCartClick(val productBoxUiModel: ProductBoxUiModel) : WaitingEvaluationAction {
    override fun toString(): String {
        return TextFormatter.buildProductString("OnMostLikedAddToCartClick(productBoxUiModel=", this.productBoxUiModel, ")")
    }
}
