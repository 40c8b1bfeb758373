package app.ixtador

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.image6.loadImage
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import com.belrator.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

/**
 * The product cards of a screen's carousel, a snapshot of [productCards] taken when it is built
 * (ActionDispatcher kind 19). Each card is the product card layout; its taps go to the screen's
 * callbacks, and the first card shows its swipe hint once.
 */
class ProductCardCarouselAdapter(
    private val productCards: List<ScrollableProductCardUiModel>,
    private val coroutineScope: LifecycleCoroutineScope,
    private val onProductCardCallback: (ScrollableProductCardUiModel) -> Any?,
    private val onAddToCardCallback: (ScrollableProductCardUiModel) -> Any?,
    private val onSizeClickCallback: (ScrollableProductCardUiModel) -> Any?,
    private val onDeleteClick: ((ScrollableProductCardUiModel, position: Int) -> Any?)?,
    private val onSimilarProductClick: (ScrollableProductCardUiModel) -> Any?,
    private val onFavIconClick: ((ScrollableProductCardUiModel, position: Int) -> Any?)?,
    private val onSwipeAnimationShown: () -> Any?,
    private val isFavoriteVisible: Boolean,
    private val isFavorite: ((optionId: Long) -> Boolean)?,
) : RecyclerView.Adapter<ProductCardCarouselAdapter.CardHolder>() {

    /** The views of one product card. */
    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: View = view.findViewById<View>(R.id.clScrollableProductCard)!!
        val ivProduct: ImageView = view.findViewById<ImageView>(R.id.ivProduct)!!
        val ivFavorite: ImageView = view.findViewById<ImageView>(R.id.ivFavorite)!!
        val tvBrandTitle: TextView = view.findViewById<TextView>(R.id.tvBrandTitle)!!
        val tvDescription: TextView = view.findViewById<TextView>(R.id.tvDescription)!!
        val tvPrice: TextView = view.findViewById<TextView>(R.id.tvPrice)!!
        val tvOldPrice: TextView = view.findViewById<TextView>(R.id.tvOldPrice)!!
        val tvTag: TextView = view.findViewById<TextView>(R.id.tvTag)!!
        val tvSizeSelection: TextView = view.findViewById<TextView>(R.id.tvSizeSelection)!!
        val btnAddToCard: TextView = view.findViewById<TextView>(R.id.btnAddToCard)!!
        val llDeleteButton: View = view.findViewById<View>(R.id.llDeleteButton)!!
        val llSimilarProductButton: View = view.findViewById<View>(R.id.llSimilarProductButton)!!
    }

    override fun getItemCount(): Int = productCards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scrollable_product_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val model = productCards[position]
        holder.tvBrandTitle.text = model.brand
        holder.tvDescription.text = model.description
        if (model.imageUrl.isNotEmpty()) {
            holder.ivProduct.loadImage(model.imageUrl)
            holder.ivProduct.visibility = View.VISIBLE
        } else {
            holder.ivProduct.visibility = View.GONE
        }
        // With a discount the old price is shown beside the discounted one.
        if (model.discountedPrice.isNotEmpty()) {
            holder.tvOldPrice.text = model.price
            holder.tvOldPrice.visibility = View.VISIBLE
            holder.tvPrice.text = model.discountedPrice
        } else {
            holder.tvOldPrice.visibility = View.GONE
            holder.tvPrice.text = model.price
        }
        holder.tvTag.text = model.tag
        holder.tvTag.visibility = if (model.tag.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvSizeSelection.text = model.sizeText
        holder.tvSizeSelection.isEnabled = model.isSizeDropdownActive
        holder.btnAddToCard.text = model.buttonText
        holder.btnAddToCard.isEnabled = model.buttonData != 3
        holder.ivFavorite.visibility = if (isFavoriteVisible) View.VISIBLE else View.GONE
        holder.ivFavorite.setImageResource(
            if (isFavorite?.invoke(model.optionId) == true) R.drawable.ic_new_selected_fav_32dp else R.drawable.ic_new_unselected_fav_32dp
        )
        holder.llDeleteButton.visibility = if (onDeleteClick != null && model.isDeleteButtonVisible) View.VISIBLE else View.GONE
        holder.llSimilarProductButton.visibility =
            if (model.isSimilarProductButtonVisible && model.iSimilarEnabled) View.VISIBLE else View.GONE

        holder.card.setDebouncedClickListener(600L) { onProductCardCallback(model) }
        holder.btnAddToCard.setDebouncedClickListener(600L) { onAddToCardCallback(model) }
        holder.tvSizeSelection.setDebouncedClickListener(600L) {
            if (model.isSizeDropdownActive) onSizeClickCallback(model)
        }
        holder.llSimilarProductButton.setDebouncedClickListener(600L) { onSimilarProductClick(model) }
        holder.ivFavorite.setDebouncedClickListener(600L) { onFavIconClick?.invoke(model, holder.bindingAdapterPosition) }
        holder.llDeleteButton.setDebouncedClickListener(600L) { onDeleteClick?.invoke(model, holder.bindingAdapterPosition) }

        // The first card opens after 500 ms to show that it can be swiped; the screen is told once shown.
        if (position == 0 && !model.isSwipeAnimationShown) {
            coroutineScope.launch {
                delay(500L)
                (holder.itemView as? SwipeLayout)?.open(true)
                onSwipeAnimationShown()
            }
        }
    }
}
