/*
 * An action that wraps one product card model. Equality compares that model.
 */
package favorites.ui

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class SimilarProductClick(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
): FragmentTarget
