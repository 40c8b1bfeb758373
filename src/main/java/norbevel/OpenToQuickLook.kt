/*
 * Product detail event carrying a quick look model and its header title.
 */
package norbevel

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class OpenToQuickLook(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String,
) : ProductDetailEvent
