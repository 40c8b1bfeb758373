/*
 * Binds basket rows for a RecyclerView. onCreateViewHolder inflates item_basket, resolves its
 * child views and wraps them in a BasketItemBinding. That binding is held by a BasketViewHolder,
 * which keeps this adapter as owner. onBindViewHolder fills texts, prices, stock and favourite
 * state from a ShoppingCartItemUiModel. It then calls bindCount to attach the click and check
 * handlers, so user actions leave through the constructor callbacks instead of editing the list
 * here. The first row may also play a swipe hint on the adapter's coroutine scope.
 */
package app.checkout.basket

import app.decoration.AccessibilityType
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import app.view.binding.BasketItemBinding
import app.diff2.DiffCallback
import app.favorite.FavoriteManager
import textutil.fromHtml
import app.image6.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import app.swipe.SwipeLayoutRegistry
import text.setTextSafe
import ui.util.setDebouncedClickListener
import views.findChildViewById
import extensions.setTextColorRes

/**
 * Holds no basket state of its own; rows change only when a new list is submitted. Both diff
 * lambdas compare with ==, so a model that differs in any field counts as a different item.
 */
class BasketItemAdapter(
    val changeBasketItem: (ShoppingCartItemUiModel, Boolean) -> Unit,
    val deleteBasketItem: (View, ShoppingCartItemUiModel, Boolean) -> Unit,
    val updateShoppingCartItem: (ShoppingCartItemUiModel, Int) -> Unit,
    val isReturnableInfo: (View, ShoppingCartItemUiModel) -> Unit,
    val productDetailClick: (ShoppingCartItemUiModel) -> Unit,
    val favoriteClick: (ShoppingCartItemUiModel, Int) -> Unit,
    val isFirstTimeSwipeOpened: () -> Unit,
    val stringResourceManager: LocalizedStrings,
    val favoriteManager: FavoriteManager,
    val scope: CoroutineScope
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        DiffCallback<Any>(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem }
        )
    ) {

    // Shared by all rows; each bind registers the row's SwipeLayout under its position as a
    // string, e.g. "0" for the first row.
    val swipeStateHelper = SwipeLayoutRegistry().apply { ready = true }

    // Every requireView call throws when its id is absent, including those whose result is not
    // kept, so item_basket must contain all of these views.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_basket, parent, false)

        // Looks up a required child view and fails with the id's resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val cbProductItemSelect = requireView<LcwCheckBox>(R.id.cbProductItemSelect)
        requireView<LcwConstraintLayout>(R.id.clCount)
        val clItemBasket = requireView<LcwConstraintLayout>(R.id.clItemBasket)
        val clItemProperties = requireView<LcwConstraintLayout>(R.id.clItemProperties)
        val groupProductMessage = requireView<Group>(R.id.groupProductMessage)
        val ivCount = requireView<LcwTextView>(R.id.ivCount)
        val ivFavorite = requireView<LcwImageView>(R.id.ivFavorite)
        val ivInfoReturnable = requireView<LcwImageView>(R.id.ivInfoReturnable)
        val ivMinus = requireView<LcwImageView>(R.id.ivMinus)
        val ivPlus = requireView<LcwImageView>(R.id.ivPlus)
        val ivProduct = requireView<LcwImageView>(R.id.ivProduct)
        val llDeleteButton = requireView<LcwLinearLayout>(R.id.llDeleteButton)
        requireView<LcwLinearLayout>(R.id.llPrice)
        requireView<LcwLinearLayout>(R.id.llProductInfo)
        val modelCodeLine = requireView<LcwView>(R.id.modelCodeLine)
        // The inflated root is itself the swipe container; a root that is not a SwipeLayout throws
        // ClassCastException here.
        val swipeLayout = view as SwipeLayout
        val tvCategoryName = requireView<LcwTextView>(R.id.tvCategoryName)
        val tvColor = requireView<LcwTextView>(R.id.tvColor)
        val tvDelete = requireView<LcwTextView>(R.id.tvDelete)
        val tvDiscountMessage = requireView<LcwTextView>(R.id.tvDiscountMessage)
        val tvFirstPrice = requireView<LcwTextView>(R.id.tvFirstPrice)
        val tvGiftWarning = requireView<LcwTextView>(R.id.tvGiftWarning)
        val tvPrice = requireView<LcwTextView>(R.id.tvPrice)
        requireView<LcwTextView>(R.id.tvProductCode)
        val tvProductMessage = requireView<LcwTextView>(R.id.tvProductMessage)
        val tvProductTitle = requireView<LcwTextView>(R.id.tvProductTitle)
        requireView<LcwTextView>(R.id.tvSeparator)
        val tvSize = requireView<LcwTextView>(R.id.tvSize)
        val tvSizeTitle = requireView<LcwTextView>(R.id.tvSizeTitle)
        val tvStockAlertMessage = requireView<LcwTextView>(R.id.tvStockAlertMessage)

        val binding = BasketItemBinding(
            swipeLayout, cbProductItemSelect, clItemBasket,
            clItemProperties, groupProductMessage, ivCount, ivFavorite, ivInfoReturnable,
            ivMinus, ivPlus, ivProduct, llDeleteButton, modelCodeLine,
            swipeLayout, tvCategoryName, tvColor, tvDelete, tvDiscountMessage,
            tvFirstPrice, tvGiftWarning, tvPrice, tvProductMessage, tvProductTitle,
            tvSize, tvSizeTitle, tvStockAlertMessage
        )
        return BasketViewHolder(this, binding)
    }

    // The list is typed Any, but each entry must be a ShoppingCartItemUiModel and each holder a
    // BasketViewHolder, or these casts throw.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BasketViewHolder
        val item = getItem(position) as ShoppingCartItemUiModel
        val swipeLayout = viewHolder.binding.swipeLayout
        // Drag edge depends on the layout direction
        if (swipeLayout.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            swipeLayout.setDragEdge(2)
        } else {
            swipeLayout.setDragEdge(1)
        }
        swipeStateHelper.bind(swipeLayout, position.toString())


        val inStock = item.stock
        val adapter = viewHolder.owner
        val viewBinding = viewHolder.binding
        val adapterPosition = viewHolder.adapterPosition
        val stringResourceManager = adapter.stringResourceManager

        // The separator shows under every row except the last; with three items, positions 0 and 1
        // show it and position 2 hides it.
        val showSeparation = adapterPosition != adapter.itemCount - 1

        viewBinding.modelCodeLine.visibility = if (showSeparation) View.VISIBLE else View.GONE

        val selectable = item.isSelectableItem
        val isGiftableProductForGiftBoxWarning = item.isGiftableProductForGiftBoxWarning
        val color = item.color
        val stockAlertText = item.stockAlertText

        with(viewBinding) {
            val itemBrand = item.brand
            val returnableMessage = item.returnableMessage
            val quantity = item.quantity
            val price = item.price

            cbProductItemSelect.isEnabled = selectable
            // Detaching the listener first keeps the programmatic isChecked below from calling
            // changeBasketItem for a recycled row; bindCount attaches the new listener after this.
            cbProductItemSelect.setOnCheckedChangeListener(null)
            cbProductItemSelect.isChecked = item.isSelectedItem

            ivProduct.loadImage(item.image)
            ivCount.text = quantity.toString()
            ivCount.contentDescription = stringResourceManager.formatString(
                R.string.quantityText,
                quantity.toString()
            )
            // Taps within 600 ms of each other are debounced; the delete is reported with the
            // button as the anchor view and false as the flag.
            llDeleteButton.setDebouncedClickListener(600L) {
                adapter.deleteBasketItem(llDeleteButton, item, false)
            }

            tvProductTitle.setTextSafe(itemBrand)
            tvCategoryName.text = item.categoryName
            tvDelete.setTextSafe(stringResourceManager.getString(R.string.delete))

            tvStockAlertMessage.text = stockAlertText
            tvStockAlertMessage.isVisible = stockAlertText.isNotEmpty()

            tvSize.text = item.size
            tvColor.text = color
            tvColor.contentDescription =
                stringResourceManager.formatString(R.string.productColor, color)
            // The returnable message is HTML, and its emptiness also decides whether
            // groupProductMessage is visible below.
            tvProductMessage.setTextSafe(returnableMessage.fromHtml())
            tvProductMessage.setTextSafe(returnableMessage.fromHtml())
            tvGiftWarning.setTextSafe(isGiftableProductForGiftBoxWarning.fromHtml())
            tvGiftWarning.isVisible = isGiftableProductForGiftBoxWarning.isNotEmpty()
            groupProductMessage.isVisible = returnableMessage.isNotEmpty()

            ivInfoReturnable.setDebouncedClickListener(600L) {
                adapter.isReturnableInfo(ivInfoReturnable, item)
            }


            """${itemBrand} ${item.title} ${quantity} $price""".also {
                // One spoken label for the row: brand "Basic", title "Shirt", quantity 2 and price
                // "19.99" give "Basic Shirt 2 19.99".
                clItemBasket.contentDescription = it
            }

            clItemBasket.accessibilityType = AccessibilityType.Title
            tvSizeTitle.setTextSafe(stringResourceManager.getString(R.string.size))
            val amountInfoUiModel = item.amountInfoUiModel
            val discountedPrice = amountInfoUiModel.discountedPrice
            val totalProductPrice = amountInfoUiModel.totalProductPrice
            // A non-empty discountedPrice shows the discounted total in red, with the undiscounted
            // total struck through beside it. Otherwise the plain total shows in black and the
            // struck-through view is hidden, so a strike flag left by an earlier bind is not seen.
            if (discountedPrice.isNotEmpty()) {
                tvPrice.text = amountInfoUiModel.totalDiscountedPrice
                tvFirstPrice.text = totalProductPrice
                tvFirstPrice.isVisible = true
                tvFirstPrice.setPaintFlags(tvFirstPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG))
                tvPrice.setTextColorRes(R.color.lcwNewRed)

            } else {
                tvPrice.text = totalProductPrice
                tvFirstPrice.isVisible = false
                tvPrice.setTextColorRes(R.color.lcwNewBlack)
            }
            if (item.discountMessages.isNotEmpty()) {
                // Several messages share one line, e.g. ["10% off", "Free gift"] becomes "10% off
                // | Free gift"; an empty list hides the view.
                tvDiscountMessage.text = item.discountMessages.joinToString(" | ")
                tvDiscountMessage.isVisible = true
            } else {
                tvDiscountMessage.isVisible = false
            }

            // Plus is enabled only below the stock count, so quantity 3 with stock 3 disables it
            // and dims it to 0.4. isInvisible hides an icon but keeps its space in the layout.
            plusIcon.isEnabled = quantity < inStock
            plusIcon.alpha = if (plusIcon.isEnabled) 1f else 0.4f
            plusIcon.isInvisible = item.isChangeableItem.not()
            minusIcon.isInvisible = item.isDeletableItem.not()

            // At quantity 1 the minus icon becomes a delete icon. This matches bindCount's
            // handler, which deletes instead of decrementing at that quantity.
            if (quantity == 1) {
                minusIcon.setImageResource(R.drawable.new_ic_rubbish)
                minusIcon.contentDescription =
                    stringResourceManager.getString(R.string.deleteProduct)
            } else {
                minusIcon.setImageResource(R.drawable.new_ic_minus)
                minusIcon.contentDescription =
                    stringResourceManager.getString(R.string.accessibilityProductQuantityDecrease)
            }
            // Favourite state comes from favoriteManager by optionId at bind time, so the icon
            // changes only when the row is bound again.
            val iconResId = if (adapter.favoriteManager.isFavorite(item.optionId)) {
                R.drawable.ic_favorite_selected_black_18
            } else {
                R.drawable.ic_favorite_unselected_black_18
            }
            favoriteIcon.setImageResource(iconResId)

            // While the item's isSwipeAnimationShown is false, binding row 0 plays a swipe hint.
            // The row opens after 200 ms, closes 1400 ms later, gets swiping enabled and calls
            // isFirstTimeSwipeOpened. Each such bind launches it again, and it stops if the
            // adapter's scope is cancelled.
            if (adapterPosition == 0 && item.isSwipeAnimationShown.not()) {
                adapter.scope.launch {
                    delay(200)
                    swipeLayout.open(true)
                    delay(1400)
                    swipeLayout.close(true)
                    swipeLayout.isSwipeEnabled = true
                    adapter.isFirstTimeSwipeOpened()
                }
            }

            viewHolder.bindCount(item, viewHolder.adapterPosition, stock = inStock)
        }
    }

    // Each handler captures this bind's item, so actions report the model the row currently shows,
    // with its quantity as of that bind.
    private fun BasketViewHolder.bindCount(
        item: ShoppingCartItemUiModel,
        adapterPosition: Int,
        stock: Int
    ) = with(binding) {
        // Dialog choices are the strings "1" up to stock, e.g. stock 4 gives ["1", "2", "3", "4"];
        // a stock of 0 or less gives no choices.
        val items = (1..stock).map { it.toString() }.toTypedArray()
        cbProductItemSelect.setOnCheckedChangeListener(null)
        cbProductItemSelect.setOnCheckedChangeListener { _, isChecked ->
            owner.changeBasketItem(item, isChecked)
        }
        clItemProperties.setDebouncedClickListener(600L) {
            owner.productDetailClick(item)
        }

        minusIcon.setDebouncedClickListener(600L) {
            if (item.quantity == 1) {
                owner.deleteBasketItem(minusIcon, item, false)
            } else {
                owner.updateShoppingCartItem(item, item.quantity - 1)
            }
        }


        plusIcon.setDebouncedClickListener(600L) {
            owner.updateShoppingCartItem(item, item.quantity + 1)
        }

        favoriteIcon.setDebouncedClickListener(600L) {
            // The position passed is the one read when the row was bound.
            owner.favoriteClick(item, adapterPosition)
        }

        // Lets the user pick a quantity between 1 and the available stock
        ivCount.setDebouncedClickListener(600L) {
            // The pick is handled by a QuantityChangeListener built with this item and the owner
            // adapter.
            AlertDialog.Builder(root.context)
                .setItems(items, QuantityChangeListener(item, owner))
                .show()
        }
    }

}
