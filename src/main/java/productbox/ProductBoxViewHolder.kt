/*
 * Binds one product box: brand, title, prices, badges, an image pager and the favourite, quick
 * look and combine controls, with each tap routed to one of the lambdas passed in. bind fills the
 * views and listeners, then restores the image pager's scroll position from a state that
 * saveScrollState took from the pager's inner RecyclerView. updateFavoriteIcon can also run alone
 * to refresh only the favourite. The layout type chooses between a fixed-width slider box with one
 * image and a full box with every image and a colour count.
 */
package productbox

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.checkout.delivery3.DeliveryInfoAdapter
import app.image6.loadImage
import app.util8.formatPlaceholders
import app.view.binding.ProductDetailBinding
import badge.BadgeType
import checkout.ui.adapter.OrderDetailAdapter
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import extensions.setTextColorRes
import ui.util.setDebouncedClickListener

class ProductBoxViewHolder(
    private val binding: ProductDetailBinding,
    val primaryClick: ((ProductBoxUiModel, Int) -> Unit)?,
    private val secondaryClick: ((ProductBoxUiModel) -> Unit)?,
    private val productDetailClick: (ProductBoxUiModel) -> Unit,
    private val tertiaryClick: ((ProductBoxUiModel) -> Unit)?,
    val isFavorite: (Long?) -> Boolean,
    private val layoutType: Int = -1,
    private val strings: Map<Int, String>
) : RecyclerView.ViewHolder(binding.root), ScrollStateProvider {

    companion object {
        /**
         * Divisors of the screen width for slider boxes. On a 1080 px screen, 1.9 gives 568 px and
         * 2.5 gives 432 px after setSliderWidth truncates.
         */
        const val DEFAULT_SLIDER_ITEM_WIDTH = 1.9
        const val DEFAULT_SLIDER_ITEM_WIDTH_FOR_IMAGE = 2.5
    }

    /**
     * The form the product list's adapter (productdetail.adapters.ProductBoxAdapter) builds, under
     * its names: the favourite tap with its position, the quick look, the product page, the combine
     * tap and the favourite lookup, with the full layout.
     */
    constructor(
        binding: ProductDetailBinding,
        onProductClick: (ProductBoxUiModel, Int) -> Unit,
        onShareClick: (ProductBoxUiModel) -> Unit,
        onProductDetailClick: (ProductBoxUiModel) -> Unit,
        onFavoriteClick: ((ProductBoxUiModel) -> Unit)?,
        onAddToCartClick: (Long?) -> Boolean,
        strings: Map<Int, String>,
    ) : this(binding, onProductClick, onShareClick, onProductDetailClick, onFavoriteClick, onAddToCartClick, -1, strings)

    private val showBadges = true

    /** A long press on the box, where its list offers one. */
    var longClick: ((ProductBoxUiModel) -> Unit)? = null

    /** The product detail callback under the name the merged click dispatcher (pelsabex.ActionDispatcher) reads it by. */
    val onProductClick: (ProductBoxUiModel) -> Unit get() = productDetailClick

    override fun saveScrollState(): Parcelable? {
        // ViewPager2 keeps its pages in a RecyclerView as its first child. That child's layout
        // manager holds the scroll position returned here, which bind restores at its end.
        val recyclerView = (binding.imagePager as ViewPager2).getChildAt(0) as RecyclerView
        return recyclerView.layoutManager?.onSaveInstanceState()
    }

    /** The image pager's scroll state under the name the product list's adapter saves it by. */
    fun saveState(): Parcelable? = saveScrollState()

    fun bind(item: ProductBoxUiModel, scrollState: Parcelable?) {
        val amountUiModel = item.amountInfoUiModel
        val quickLookView = binding.quickLookImage
        val priceText = binding.priceText
        val productPrice = binding.firstPriceText

        // The binding keeps its views typed as View (its other layouts hold other views there).
        val imagePager = binding.imagePager as ViewPager2
        // A new pager adapter is made on every bind, so a page tap opens the detail of the item
        // bound now, not of an earlier one in a recycled holder.
        val pagerAdapter = DeliveryInfoAdapter(viewType = 1) {
            productDetailClick(item)
        }
        val quickLookButton = binding.buyCombineText
        // Texts come from the strings map keyed by resource id; a missing key leaves the view with
        // null text.
        quickLookView.contentDescription = strings[R.string.quickLook]
        quickLookView.isVisible = secondaryClick != null
        quickLookButton.isVisible = tertiaryClick != null
        quickLookButton.text = strings[R.string.getCombine]

        if (showBadges) {
            // Stock alert (last x products) badge, added only when the model has a text for it
            val appStockAlert =
                if (item.stockAlertText.isNotEmpty()) listOf(
                    BadgesUiModel(
                        type = BadgeType.LAST_X_PRODUCTS,
                        text = item.stockAlertText
                    )
                ) else emptyList()
            // Shown in this order: tulpar badges, then the model's badges, then the stock alert.
            val campaignBadges =
                item.tulparBadgeList + (item.badgeList + appStockAlert)

            // Set campaign badges
            val campaignAdapter =
                OrderDetailAdapter()
            (binding.campaignList as RecyclerView).adapter = campaignAdapter
            campaignAdapter.submitList(campaignBadges)
        }

        binding.brandText.text = item.brandName
        binding.descriptionText.text = item.title
        val discountedPriceNotEmpty = amountUiModel.discountedPrice.isNotEmpty()
        // With a discounted price, firstPriceText shows the list price and priceText the
        // discounted one in red. Without one, firstPriceText is hidden and priceText shows the
        // list price in black. For example, price 99 with discount 79 gives 99 plus a red 79.
        productPrice.isVisible = amountUiModel.discountedPrice.isNotEmpty()
        productPrice.text = amountUiModel.productPrice
        priceText.text = amountUiModel.discountedPrice.ifEmpty { amountUiModel.productPrice }
        priceText.setTextColorRes(
            if (discountedPriceNotEmpty) R.color.lcwNewRed else R.color.lcwNewBlack
        )
        // This last write decides the combine button's visibility: only special types 1 and 2 show
        // it, whatever the tertiary-click check above set. Because handleClick reads that
        // visibility, it also decides where box taps go.
        item.optionSpecialProperty.let { productSpecialType ->
            quickLookButton.isVisible = productSpecialType == 1 || productSpecialType == 2
        }
        val isFavoriteProduct = isFavorite(item.optionId)

        // Click listeners for favorite, image pager, whole item and quick look
        binding.favoriteImage.setDebouncedClickListener(600L) {
            // adapterPosition is read when the tap happens, so it reflects moves since this bind.
            primaryClick?.invoke(item, adapterPosition)
        }
        imagePager.setDebouncedClickListener(600L) {
            handleClick(item)
        }
        binding.root.setDebouncedClickListener(600L) {
            handleClick(item)
        }
        quickLookView.setDebouncedClickListener(2000L) {
            secondaryClick?.invoke(item)
        }
        // The long press listener is attached only when longClick is set before bind; setting it
        // later takes effect at the next bind.
        longClick?.let { onLongClick -> binding.root.setOnLongClickListener { onLongClick(item); true } }

        // Slider layouts get a fixed width and show a single image
        when (layoutType) {
            3007 -> {
                setSliderWidth(DEFAULT_SLIDER_ITEM_WIDTH_FOR_IMAGE, pagerAdapter, item)
            }

            30099 -> {
                setSliderWidth(DEFAULT_SLIDER_ITEM_WIDTH, pagerAdapter, item)
            }

            else -> {
                pagerAdapter.submitList(item.imageUrlList.toList<Any>())
                // isInvisible hides the colour group but keeps its space when the colour count is
                // below 1.
                binding.colorGroup.isInvisible = item.optionColorCount < 1
                binding.colorOptionImage.loadImage(item.colorImageUrl)
                binding.colorOptionText.text = strings[R.string.plusFormat]
                    ?.formatPlaceholders(item.optionColorCount.toString())
            }
        }
        imagePager.adapter = pagerAdapter

        updateFavoriteIcon(isFavoriteProduct)
        // Restore scroll state
        val recyclerView = imagePager.getChildAt(0) as RecyclerView
        // Restoring happens after the new adapter is attached, so the layout manager restores
        // against the current pages.
        recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
    }

    private fun setSliderWidth(
        scaleFactor: Double,
        pagerAdapter: DeliveryInfoAdapter,
        item: ProductBoxUiModel
    ) {
        // The width is the screen width divided by the scale factor and truncated. Reassigning
        // layoutParams makes the root lay out again at that width.
        binding.root.context.resources.displayMetrics.widthPixels.let { screenWidth ->
            val itemWidth = (screenWidth / scaleFactor).toInt()
            binding.root.layoutParams.apply {
                width = itemWidth
                binding.root.layoutParams = this
            }
        }
        pagerAdapter.submitList(listOf(item.imageUrl))
        binding.colorGroup.isVisible = false
        val horizontalPadding = binding.root.context.resources
            .getDimensionPixelSize(R.dimen.padding_medium)

        // Only the bottom padding changes, to padding_medium; the other sides keep their current
        // values.
        binding.priceContainer.setPadding(
            binding.priceContainer.paddingLeft,
            binding.priceContainer.paddingTop,
            binding.priceContainer.paddingRight, horizontalPadding
        )
        // Only slider layouts hide the favourite button when there is no favourite tap; other
        // layouts leave its visibility untouched.
        binding.favoriteImage.isVisible = primaryClick != null
    }

    private fun handleClick(model: ProductBoxUiModel) {
        // A box tap goes to the combine tap when the combine button is visible, and does nothing
        // if that lambda is null. Otherwise it goes to the product detail tap.
        when {
            binding.buyCombineText.isVisible -> tertiaryClick?.invoke(model)
            else -> productDetailClick(model)
        }
    }

    /**
     * Also called alone by the adapter's payload bind, so it touches only the favourite button:
     * its icon and its accessibility text from the strings map.
     */
    fun updateFavoriteIcon(isFavorite: Boolean) {
        // Update content description for accessibility
        val (stringRes, drawableRes) =
            if (isFavorite) R.string.accessibilityFavoriteSelected to R.drawable.ic_favorite_common
            else R.string.accessibilityFavoriteNotSelected to R.drawable.ic_unfavorite_common
        binding.favoriteImage.contentDescription = strings[stringRes]

        (binding.favoriteImage as ImageView).setImageResource(drawableRes)
    }
}
