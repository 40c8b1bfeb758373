package com.lcw.feature.screen.productlist.product

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.belrator.android.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.widget.LcwConstraintLayout
import productbox.ProductBoxAdapter
import productbox.ProductBoxListener

/** The personalized products widget that the list, basket and detail layouts place. */
class ZentaRoComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * Shows [products] under their title as a row of product boxes (the search screen's empty search
     * page). A box's tap, its heart and its combine button go to the
     * [listener] of the first bind, which also says which boxes are favourites. With [onInfoClick],
     * an info button beside the title runs it (the search screen's: app.dispatch4.SwitchInvoker kind 9).
     */
    fun bind(products: SliderProductsUiModel, listener: ProductBoxListener, onInfoClick: (() -> Any?)? = null) {
        if (childCount == 0) {
            val title = TextView(context).also { it.id = generateViewId(); addView(it) }
            val row = RecyclerView(context)
            row.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            row.adapter = ProductBoxAdapter(
                { box, position -> listener.onProductFavoriteClick(box, position, 0) },
                listener::onProductDetailClick,
                listener::onProductCombineClick,
                null,
                { listener.isFavoriteById(it ?: -1L) },
                // The slider's box layout (ProductBoxViewHolder's 30099).
                30099,
                emptyMap(),
            )
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topToBottom = title.id })
            if (onInfoClick != null) {
                val info = TextView(context).also { it.setText(R.string.widgetInfo) }
                addView(info, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { endToEnd = LayoutParams.PARENT_ID })
            }
        }
        if (childCount > 2) getChildAt(2).setOnClickListener { onInfoClick?.invoke() }
        (getChildAt(0) as TextView).text = products.title
        ((getChildAt(1) as RecyclerView).adapter as ProductBoxAdapter).submitList(products.productList)
    }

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
