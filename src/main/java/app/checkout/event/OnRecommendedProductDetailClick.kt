/*
 * Event opening a recommended product's detail by option and model, with its title and event info.
 */
package app.checkout.event

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

data class OnRecommendedProductDetailClick(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val productEventInfoUiModel:ProductEventInfoUiModel
) :
    CheckoutEvent
