/*
 * A quick look navigation action; the view model fills the title with the product name and passes
 * null for both list fields.
 */
package velnerio

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

internal data class NavigateToQuickLook(
    val quickLookUiModel: QuickLookUiModel,
    val title: String,
    val customItemListId: String?,
    val customItemListName: String?,
) : ProductAction
