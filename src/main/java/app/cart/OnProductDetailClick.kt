/*
 * CartClickAction holding option and model ids, a title and nullable product event info.
 */
package app.cart

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

data class OnProductDetailClick(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val productEventInfo: ProductEventInfoUiModel?
) : CartClickAction
