package com.lcw.feature.screen.productlist.product

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lcw.widget.LcwConstraintLayout

/** The personalized products widget that the list, basket and detail layouts place. */
class ZentaRoComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * Draws the product at [position] of the widget's list again, with its favourite state
     * [isFavorite] as the change's payload (the search screen, after a favourite tap).
     */
    fun refreshItem(position: Int, isFavorite: Boolean) {
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull()
            ?.adapter?.notifyItemChanged(position, isFavorite)
    }

    /** [refreshItem] under the name the favourites screen calls it by (reverting a favourite tap). */
    fun updateFavoriteStatus(position: Int, isFavorite: Boolean) = refreshItem(position, isFavorite)

    companion object {
        /** The style attribute its constructor passes, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        const val DEFAULT_FLAGS = 0
    }
}
