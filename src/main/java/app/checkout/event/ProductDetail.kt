/*
 * Action to open product detail by model and option, with title and event info.
 */
package app.checkout.event

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

data class ProductDetail(
    val modelId: Long,
    val optionId: Long,
    val title: String,
    val productEventInfoUiModel:ProductEventInfoUiModel,
) : CheckoutAction
