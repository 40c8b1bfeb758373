package app.ixtador

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import viewbinding.SwipeBinding

/**
 * Holds the binding and the callbacks handed over by the adapter, so the bind logic can reach them
 * through the holder.
 */
class ScrollableProductCardViewHolder(
    val binding: SwipeBinding,
    val stringResourceManager: LocalizedStrings,
    val onAddToCardButtonClick: (productCode: Long) -> Unit,
    val onSizeButtonClick: (productCode: Long) -> Unit,
    val onCardClick: (productCode: Long) -> Unit,
    val onColorSelected: (productCode: Long, selectedColorCode: Int) -> Unit,
    val onSimilarProductClick: (productCode: Long) -> Unit,
    val onRatingSelected: (productCode: Long, selectedRating: Int) -> Unit,
    val isFavoriteVisible: Boolean,
    val onDeleteButtonClick: ((productCode: Long) -> Boolean)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * In this adapter, binding.swipeLayout is the same view as binding.root.
     */
    fun getSwipeLayout(): SwipeLayout {
        return binding.swipeLayout
    }
}
