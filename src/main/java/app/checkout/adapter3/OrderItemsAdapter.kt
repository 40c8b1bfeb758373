/*
 * Shows the items of an order return in read-only rows: image, brand, title, size, returned
 * quantity, price and return reason. Each label is built by formatting a localized word with the
 * wordWithColon string. Rows are matched by itemId and rebound when any field differs, and no row
 * takes clicks.
 */
package app.checkout.adapter3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import app.image6.loadImage
import app.locale.LocalizedStrings
import app.view.binding.OrderDetailBinding
import app.view.gone
import com.lcw.widget.LcwTextView
import extensions.setTextColorRes as textColor
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.DetailItemSOsUiModel
import com.belrator.android.R
import textunit.LayoutInflaterUtils

class OrderItemsAdapter(
    private val stringProvider: LocalizedStrings
) : ListAdapter<DetailItemSOsUiModel, ShipmentItemViewHolder>(

    DiffCallback<DetailItemSOsUiModel>(
        { old, new -> (old.itemId) == (new.itemId) },
        { old, new -> old == new }
    )

) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentItemViewHolder {
        val binding = OrderDetailBinding
            .inflate(LayoutInflaterUtils.f(parent, R.layout.item_simulation_result, parent, false))
         return ShipmentItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ShipmentItemViewHolder, position: Int) {
        val itemData = getItem(position)
        with(holder.binding) {
            imageView.loadImage(itemData.icon)
            firstTextView.text = itemData.brandName
            (fourthProgressView as LcwTextView).text = itemData.title
            (middleDividerView as LcwTextView).text = itemData.size
            (bottomDividerView as LcwTextView).text = stringProvider.formatString(R.string.wordWithColon,stringProvider.getString(R.string.size))
            thirdTextView.text = itemData.returnQuantity.toString()
            fourthTextView.text = stringProvider.formatString(R.string.wordWithColon,stringProvider.getString(R.string.quantity))
            itemData.amountInfoUiModel.apply {
                val discounted = totalDiscountedPrice
                val unit = totalProductPrice
                // A discount counts as present only when totalDiscountedPrice is a non-empty
                // string; the two prices are never compared.
                val hasDiscount = discounted.isNotEmpty()

                // Both branches set visibility, text and colour, so a recycled row keeps nothing
                // from its last bind. For example, a discounted price of "" hides
                // secondProgressView and shows totalProductPrice in black. A non-empty discounted
                // price shows in red, with the full total still visible in secondProgressView.
                if (hasDiscount) {
                    (secondProgressView as LcwTextView).text = unit
                    secondProgressView.gone(false)
                    secondTextView.text = totalDiscountedPrice
                    secondTextView.textColor(R.color.lcwNewRed)
                } else {
                    secondProgressView.gone()
                    secondTextView.text = unit
                    secondTextView.textColor(R.color.lcwNewBlack)
                }
            }

            fifthTextView.text = itemData.returnReasonName
            (topDividerView as LcwTextView).text = stringProvider.formatString(R.string.wordWithColon,stringProvider.getString(R.string.reasonForReturn))
            // Hides the divider only on the row bound at the last position: with three items,
            // position 2 hides it and positions 0 and 1 show it.
            thirdProgressView.gone( position == itemCount - 1)
        }

    }

}
