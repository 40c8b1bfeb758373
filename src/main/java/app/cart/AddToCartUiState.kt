/*
 * Holds the add-to-basket model, the ZentaRo model and the last updated price as a string.
 */
package app.cart

import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

data class AddToCartUiState(
    val addToBasketUiModel: AddToBasketUiModel,
    val zentaRo: ZentaRoUiModel,
    val lastUpdatePrice: String,
)
