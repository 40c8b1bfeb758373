/*
 * Screen action carrying the quick-look model, the header title, and an optional item list name
 * and id.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class ShowQuickLookFragment(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String,
    val customItemListName: String?,
    val customItemListId: String?,
) : ScreenAction
