/*
 * One-off event carrying a loaded quick look and its title. It also carries the raw custom list
 * name and the built list id, which are handed on to the quick look sheet.
 */
package app.productdetail

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class NavigateToQuickLook internal constructor(
    val quickLookUiModel: QuickLookUiModel,
    val title: String,
    val customItemListName: String?,
    val customItemListId: String?
) : UiEvent
