/*
 * Screen action asking the UI to show the add-to-cart slide with its price and list details.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

data class ShowAddToCart(
    val slideBasketUiModel: AddToBasketUiModel,
    val lastUpdatedPrice: String,
    val customItemListName: String?,
    val customItemListId: String?
) : ScreenAction
