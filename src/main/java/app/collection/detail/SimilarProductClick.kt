/*
 * A ViewAction that carries one ScrollableProductCardUiModel, the similar product card that was
 * clicked.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

internal data class SimilarProductClick(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
) : ViewAction
