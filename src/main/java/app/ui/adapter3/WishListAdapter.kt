/*
 * Binds wish list items to rows built from the order detail layout. Each bind fills one row from
 * one WishListItemUiModel. The status badge appears and the image is dimmed only when statusInfo
 * is non-empty. A struck-through original price appears only when firstPriceStr is non-empty. The
 * requested and purchased quantity labels come from stringProvider. The divider line under the
 * final row is made invisible.
 */
package app.ui.adapter3

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.checkout.wishlist2.WishListItemUiModel
import app.image6.loadImage
import app.store2.StoreActionLambda
import lookup.StringLookupScreen
import app.ui.adapter2.ItemDiffCallback
import app.view.binding.OrderDetailBinding2
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRelativeLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * stringProvider is read back through holder.parent at bind time, so each row uses the adapter
 * that created its holder.
 */
class WishListAdapter(val stringProvider: StoreActionLambda) : ListAdapter<WishListItemUiModel, SectionViewHolder>(ItemDiffCallback(19)) {

    /** An adapter whose rows look their texts up through [host]'s strings. */
    constructor(host: StringLookupScreen) : this(StoreActionLambda(host, 16))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = OrderDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        val data = getItem(position)

        // True only for the final row; it decides whether the bottom divider line is shown.
        val isAtLastPosition = position == itemCount - 1
        val priceStr = data.firstPriceStr
        val item = holder.binding
        val stringProvider = holder.parent.stringProvider

        val rlStatusInfo = item.rlStatusInfo as LcwRelativeLayout
        val tvPrice = item.tvPrice
        val ivOrder = item.ivOrder as LcwImageView
        val statusInfoTv = item.tvStatusInfo as LcwTextView
        val tvFirstPrice = item.tvFirstPrice

        val status = data.statusInfo
        // An empty statusInfo hides the badge and keeps the image fully opaque. Any text shows the
        // badge and dims the image to 0.4 alpha.
        rlStatusInfo.visibility = if (status.isEmpty()) View.GONE else View.VISIBLE
        statusInfoTv.text = status
        // An empty hex code leaves the badge background untouched. A non-empty one goes through
        // Color.parseColor, which throws IllegalArgumentException on a colour string it cannot
        // parse.
        val bgColor = data.statusInfoBgColorHexCode.takeIf { it.isNotEmpty() }
        bgColor?.let { statusInfoTv.setBackgroundColor(Color.parseColor(it)) }
        ivOrder.loadImage(data.imageUrl)

        ivOrder.alpha = if (status.isEmpty()) {
            1f
        } else {
            0.4f
        }
        (item.storeName as LcwTextView).text = data.storeName
        item.productName.text = data.modelTitle
        item.orderSize.text = data.size
        item.orderColor.text = "/ ${data.color}"

        // With no original price, the struck-through view is hidden and the current price is drawn
        // in the plain black colour. Otherwise the original price is shown crossed out next to it.
        if (priceStr.isEmpty()){
            tvFirstPrice.visibility = View.GONE
            tvPrice.setTextColor(item.root.context.getColor(R.color.lcwNewBlack));
        }else{
            tvFirstPrice.text = priceStr
            // The OR adds the strike-through flag while keeping the paint's other flags.
            tvFirstPrice.paintFlags = tvFirstPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            tvFirstPrice.visibility = View.VISIBLE
        }

        tvPrice.text = data.priceStr
        (item.requestedLabel as LcwTextView).text = "${stringProvider(R.string.requestedProductQuantity)} : "
        (item.requestedQuantity as LcwTextView).text = "${data.requestedProductQuantity}"

        // The label ends in " : " and the count goes in its own view after it, for example "… : "
        // followed by "3".
        item.purchasedLabel.text = "${stringProvider(R.string.purchasedProductQuantity)} : "
        (item.purchasedQuantity as LcwTextView).text = "${data.purchasedProductQuantity}"

        // INVISIBLE rather than GONE keeps the space the line takes, so only its drawing
        // disappears on the last row.
        item.onLine.visibility = if (isAtLastPosition) View.INVISIBLE else View.VISIBLE
    }

}
