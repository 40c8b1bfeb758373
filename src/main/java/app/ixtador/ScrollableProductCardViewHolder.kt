/*
 * Holds the views of one product card and the callbacks and flags that the adapter gives it when
 * it creates the holder. The adapter reads these back during binding, so each card's clicks go to
 * the callbacks stored here.
 */
package app.ixtador

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import viewbinding.SwipeBinding

/**
 * The RecyclerView item view is the binding's root, which the adapter inflates as a SwipeLayout.
 */
class ScrollableProductCardViewHolder(
    val binding: SwipeBinding,
    val stringResourceManager: LocalizedStrings,
    val onAddToCardCallback: (ScrollableProductCardUiModel) -> Any?,
    val onSizeClickCallback: (ScrollableProductCardUiModel) -> Any?,
    val onProductCardCallback: (ScrollableProductCardUiModel) -> Any?,
    val onDeleteClick: (ScrollableProductCardUiModel, position: Int) -> Any?,
    val onSimilarProductClick: (ScrollableProductCardUiModel) -> Any?,
    val onFavIconClick: ((ScrollableProductCardUiModel, position: Int) -> Any?)?,
    val isFavoriteVisible: Boolean,
    val isFavorite: ((optionId: Long) -> Boolean)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Used by the adapter to set the drag edge, register the layout with its helper and open it
     * during binding.
     */
    fun getSwipeLayout(): SwipeLayout {
        return binding.swipeLayout
    }
}
