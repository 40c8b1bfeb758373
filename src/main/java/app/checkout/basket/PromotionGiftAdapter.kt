/*
 * Shows promotion gift products as fixed-width product boxes, each labelled free and showing its
 * favourite state. Items arrive through ListAdapter.submitList as Any and are diffed by plain
 * equality. Each bind then casts the item, sizes the box, fills the ProductBoxBinding views and
 * wires the taps. Image, card and quick-look taps report the gift to onGiftClick, and the
 * favourite icon reports it to onFavoriteClick. Either callback may be null, in which case that
 * tap does nothing.
 */
package app.checkout.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.util.setDebouncedClickListener
import app.favorite.FavoriteManager
import app.locale.LocalizedStrings
import app.ui.adapter2.DiffItemCallback
import app.checkout.delivery3.DeliveryInfoAdapter
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.belrator.android.R
import app.view.binding.ProductBoxBinding

/**
 * Equality serves as both the identity check and the contents check, so a change to any field
 * makes the differ treat the gift as removed and a new one inserted.
 */
class PromotionGiftAdapter(
    private val stringProvider: LocalizedStrings,
    private val favoriteManager: FavoriteManager,
    @JvmField val onGiftClick: ((PromotionGiftProductsUiModel?) -> Unit)?,
    @JvmField val onFavoriteClick: ((PromotionGiftProductsUiModel?) -> Unit)?,
    private val onLinkClick: (() -> Unit)?
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    DiffItemCallback(
        areItemsTheSame = { oldItem, newItem -> oldItem == newItem },
        areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
    )
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromotionViewHolder(ProductBoxBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as PromotionViewHolder).binding) {
            // Any item that is not a PromotionGiftProductsUiModel fails this cast with
            // ClassCastException.
            val giftProductItem = getItem(position) as PromotionGiftProductsUiModel

            // The box width is 120 dp converted to pixels by screen density: at density 2.75 it is
            // 330 px, and at 1.5 it is 180 px.
            val widthInDp = 120
            val scale = holder.itemView.context.resources.displayMetrics.density
            val widthInPx = (widthInDp * scale).toInt()
            holder.itemView.layoutParams.width = widthInPx

            // Every box except the last gets a right margin of 16, written into rightMargin as raw
            // pixels. The last box gets 0, so nothing trails the final item.
            if (position < itemCount - 1) {
                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 16
            } else {
                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
            }

            // The binding keeps its views typed as View (its other layouts hold other views there);
            // item_simple_product_box holds these.
            val imageView = imagePager as ViewPager2
            val favoriteButton = favoriteButton as ImageView

            // The image pager gets a new single-page adapter on each bind, showing the gift's
            // imageUrl; a tap inside it also reports the gift.
            imageView.adapter = DeliveryInfoAdapter(viewType = 1) {
                onGiftClick?.invoke(giftProductItem)
            }.apply {
                submitList(listOf(giftProductItem.imageUrl))
            }

            (brandText as TextView).text = giftProductItem.brandPropertyDescription

            (descriptionText as TextView).text = giftProductItem.optionName

            (priceText as TextView).text = stringProvider.getString(R.string.freeTo)

            // A gift shows only the free label, so the first price line is hidden.
            firstPriceText.visibility = View.GONE

            // The favourite state is read once per bind, so the icon changes only when this
            // position is bound again.
            val isFavorite = favoriteManager.isFavorite(giftProductItem.optionId)

            favoriteButton.setImageResource(if (isFavorite) {
                R.drawable.ic_favorite_common
            } else {
                R.drawable.ic_unfavorite_common
            })

            imageView.setDebouncedClickListener(
                600L,
                onClick = {
                    onGiftClick?.invoke(giftProductItem)
                }
            )

            root.setDebouncedClickListener(
                600L,
                onClick = {
                    onGiftClick?.invoke(giftProductItem)
                }
            )

            // Quick look uses a debounce of 2000 instead of the 600 used for the other taps, but
            // it calls the same onGiftClick.
            quickLookButton.setDebouncedClickListener(
                2000L,
                onClick = {
                    onGiftClick?.invoke(giftProductItem)
                }
            )

            favoriteButton.setDebouncedClickListener(
                600L,
                onClick = {
                    onFavoriteClick?.invoke(giftProductItem)
                }
            )
        }
    }

    private class PromotionViewHolder(val binding: ProductBoxBinding): RecyclerView.ViewHolder(binding.root)
}
