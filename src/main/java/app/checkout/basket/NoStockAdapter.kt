/*
 * Renders stock-detail rows, each with a product image, an optional overlay icon, a size and an
 * optional message. The message background is coloured by the stock count. Every list entry must
 * be a StockDetailsUiModel, and the diff rule is supplied by whoever creates the adapter.
 */
package app.checkout.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.view.binding.StoreComponentBinding
import app.image6.loadImage
import views.findChildViewById

/**
 * Unlike the other adapters in this package, which compare items with ==, this one takes its item
 * comparison from the caller.
 */
class NoStockAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_basket_no_stock_product, parent, false)
        val layout = view as ConstraintLayout

        // Looks up a required child view and fails with the id's resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val ivNoStock = requireView<LcwImageView>(R.id.ivNoStock)
        val ivOverlayIcon = requireView<LcwImageView>(R.id.ivOverlayIcon)
        val tvNoStock = requireView<LcwTextView>(R.id.tvNoStock)
        val tvProductSize = requireView<LcwTextView>(R.id.tvProductSize)
        val binding = StoreComponentBinding(layout, ivNoStock, ivOverlayIcon, tvNoStock, tvProductSize, 2)
        return ContainerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ContainerViewHolder
        val item = getItem(position) as StockDetailsUiModel
        val message = item.message
        vh.binding.apply {
            ivNoStock.loadImage(item.image)
            // The overlay shows only when alertInStock is exactly true; false and null both hide
            // it.
            ivOverlayIcon.isVisible = item.alertInStock == true
            tvProductSize.text = item.size
            tvNoStock.text = message
            // A positive stockCount, e.g. 3, gives a red message background, and zero or below
            // gives black. A null count leaves the background as it was.
            item.stockCount?.let {
                if (it.toInt() > 0) {
                    tvNoStock.setBackgroundColor(clItemBasket.context.getColor(R.color.lcwNewRed))
                } else {
                    tvNoStock.setBackgroundColor(clItemBasket.context.getColor(R.color.lcwNewBlack))
                }
            }
            // The message view is hidden when message is null or empty, whatever colour was set
            // above.
            tvNoStock.isVisible = message.isNullOrEmpty().not()
        }
    }
}
