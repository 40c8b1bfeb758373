package app.cart

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

/**
 * UI Event to navigate to quick look.
 */
data class NavigateToQuickLook(
    val quickLookUiModel: QuickLookUiModel,
    val title: String,
    val customItemListName: String?,
    val customItemListId: String?,
) : NavigationEvent
