/*
 * Carries the clicked product as a StoreStockAction. Its equality, hash code and text all come
 * from that one product, so two clicks on equal products compare equal and share a hash.
 */
package app.storestock

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

class ExploreBodyClick(
    val productDetailUiModel: ProductDetailUiModel
) : StoreStockAction {
    /** The product under the name the view model reads it by. */
    val productDetail: ProductDetailUiModel get() = productDetailUiModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExploreBodyClick) return false

        // The product comparison alone decides equality.
        if (productDetailUiModel != other.productDetailUiModel) return false

        return true
    }

    override fun hashCode(): Int {
        return productDetailUiModel.hashCode()
    }

    override fun toString(): String {
        // The text is labelled OnExploreBodyClick, not the class name, so logs show that label.
        return "OnExploreBodyClick(productDetailUiModel=$productDetailUiModel)"
    }
}
