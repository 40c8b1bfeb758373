/*
 * Wraps a product box model as an action for opening that product's detail, printed via
 * TextFormatter.buildProductString.
 */
package app.functions

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class MostLikedProductDetailClick(val productBoxUiModel: ProductBoxUiModel) : WaitingEvaluationAction {
    override fun toString(): String {
        return TextFormatter.buildProductString("OnMostLikedProductDetailClick(productBoxUiModel=", this.productBoxUiModel, ")")
    }
}
