/*
 * Product event for the see-all-comments click, carrying an optional price model.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel

data class OnSeeAllCommentsClick(
    val productInfoPriceUiModel: ProductInfoPriceUiModel? = null
) : ProductEvent {
    /**
     * The text always includes a productCommentUiModel=null entry beside the real price model.
     */
    override fun toString(): String =
        "OnSeeAllCommentsClick(productCommentUiModel=null, productInfoPriceUiModel=$productInfoPriceUiModel)"
}
