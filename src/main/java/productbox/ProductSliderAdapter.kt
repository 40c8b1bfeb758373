/*
 * Lists product boxes for a slider, diffed by optionId. Each box shows one image, brand, title,
 * prices and a favourite icon read from isFavorite at bind time. All views and listeners are set
 * in onBindViewHolder on every bind. Image and quick look taps open the product detail, a tap
 * elsewhere on the box goes to secondaryClick, and the favourite tap passes the item and its
 * position to primaryClick.
 */
package productbox

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.checkout.delivery3.DeliveryInfoAdapter
import app.diff2.DiffCallback
import app.view.binding.ProductBoxBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import extensions.setTextColorRes
import ui.util.setDebouncedClickListener

class ProductSliderAdapter(
    private val productDetailClick: (ProductBoxUiModel) -> Unit,
    private val secondaryClick: ((ProductBoxUiModel) -> Unit)?,
    private val isFavorite: (Long?) -> Boolean,
    private val primaryClick: ((ProductBoxUiModel, Int) -> Unit)?
) :
    ListAdapter<ProductBoxUiModel, ProductSliderAdapter.AddressListEvent>(
        DiffCallback(
            { oldItem, newItem ->
                oldItem is ProductBoxUiModel &&
                        newItem is ProductBoxUiModel &&
                        oldItem.optionId == newItem.optionId
            },
            { oldItem, newItem ->
                oldItem is ProductBoxUiModel &&
                        newItem is ProductBoxUiModel &&
                        oldItem == newItem
            }
        )
    ) {

    override fun onBindViewHolder(holder: AddressListEvent, position: Int) {
        val item = getItem(position)
        // The pager gets a fresh adapter on each bind holding only item.imageUrl, so its page tap
        // always opens the item bound now.
        val pagerAdapter = DeliveryInfoAdapter(viewType = 1) {
            productDetailClick(item)
        }
        pagerAdapter.submitList(listOf(item.imageUrl))
        with(holder.binding) {
            // The binding keeps its views typed as View (its other layouts hold other views there);
            // item_simple_product_box holds these.
            val imagePager = imagePager as ViewPager2
            val priceText = priceText as TextView
            val favoriteButton = favoriteButton as ImageView
            imagePager.adapter = pagerAdapter
            (brandText as TextView).text = item.brandName
            (descriptionText as TextView).text = item.title
            item.amountInfoUiModel.apply {
                // With a discounted price, firstPriceText shows the list price over the line
                // background and priceText shows the discount in red. Without one, priceText is
                // hidden and the list price is black with no background, so a recycled row loses
                // the line.
                val productPrice = firstPriceText as TextView
                productPrice.text = this.productPrice
                val discountedPrice = priceText
                discountedPrice.isVisible = this.discountedPrice.isNotEmpty()
                if (this.discountedPrice.isNotEmpty()) {
                    productPrice.text = this.productPrice
                    discountedPrice.text = this.discountedPrice
                    productPrice.setBackgroundResource(R.drawable.line)
                    discountedPrice.setTextColorRes(R.color.lcwNewRed)
                } else {
                    productPrice.text = this.productPrice
                    productPrice.setTextColorRes(R.color.lcwNewBlack)
                    productPrice.setBackgroundResource(0)
                }
            }
            val isFavoriteProduct = isFavorite(item.optionId)
            favoriteButton.setImageResource(
                if (isFavoriteProduct) R.drawable.ic_favorite_common
                else R.drawable.ic_unfavorite_common
            )
            imagePager.setDebouncedClickListener(600L) {
                productDetailClick(item)
            }
            root.setDebouncedClickListener(600L) {
                secondaryClick?.invoke(item)
            }
            // The quick look button waits 2000 ms between taps; the other controls wait 600 ms.
            quickLookButton.setDebouncedClickListener(2000L) {
                productDetailClick(item)
            }
            favoriteButton.setDebouncedClickListener(600L) {
                // adapterPosition is read at tap time, so it can be NO_POSITION (-1) if the row
                // was removed in the meantime.
                primaryClick?.invoke(item, holder.adapterPosition)
            }
        }
    }

    // The holder only keeps the binding; the adapter does all the binding work.
    inner class AddressListEvent(val binding: ProductBoxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListEvent =
        ProductBoxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        ).let { AddressListEvent(it) }
}
