/*
 * An action describing a favorite click on a product box, together with where in the list it
 * happened.
 */
package app.functions

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * position holds the adapterPosition that MostLikedDelegate passes in.
 */
data class MostLikedFavoriteClick(val productBoxUiModel: ProductBoxUiModel, val position: Int, val componentPosition: Int) : WaitingEvaluationAction {
    override fun toString(): String {
        return "OnMostLikedFavoriteClick(productBoxUiModel=" + this.productBoxUiModel + ", position=" + this.position + ", componentPosition=" + componentPosition + ")"
    }
}
