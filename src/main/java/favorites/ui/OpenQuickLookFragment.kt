/*
 * Opens the quick look sheet for a product, under headerTitle.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.product.QuickLookUiModel

data class OpenQuickLookFragment(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String
) : FavoriteAction
