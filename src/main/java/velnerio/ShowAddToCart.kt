/*
 * An add-to-cart action built on a quick look result, holding a basket model and price.
 */
package velnerio

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

internal data class ShowAddToCart(
    val slideBasketUiModel : AddToBasketUiModel , val lastUpdaterPrice: String
    ) : ProductAction
