/*
 * Carries the product card and list position confirmed for removal, and handleEvent deletes that
 * card from the collection.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class ConfirmDeletePopUpClick(
    val scrollableProductCardUiModel: ScrollableProductCardUiModel,
    val position: Int
) : ViewAction
