/*
 * Effect that shows the add-to-cart view with its basket model and latest price.
 */
package app.calberel

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

data class ShowAddToCart(val slideBasketUiModel: AddToBasketUiModel, val lastUpdatedPrice: String) : CalbeRelEffect
