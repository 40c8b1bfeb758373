package app.checkout.event

import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

//basket Quick Look
data class NavigateToQuickLook(
    val quickLookUiModel:QuickLookUiModel,
    val title: String,
    val productEventInfoUiModel: List<ProductEventInfoUiModel>,
    val customItemListName: String?,
    val customItemListId: String?
) : CheckoutAction
