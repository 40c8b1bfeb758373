/*
 * Event carrying a quick-look model and the header title to show with it.
 */
package app.comments

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class ShowQuickLook(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String
) : NavigationEvent
