package app.ui2

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.peltedor.model.ProductLayerItem
import com.belrator.android.R
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * The product row of a story's product sheet: the product's wishlist icon, the quantity with its
 * decrease and increase buttons, and the buy-now button. The sheet (ProductSheetFactory) sets the
 * buy-now and wishlist callbacks; the wishlist results come back through DispatchRunnable(1, 2).
 */
class ProductView(
    context: Context,
    val config: STRConfig,
    val layer: ProductLayerItem,
) : LinearLayout(context) {
    /** Runs when buy now is tapped (DispatchLambda 19 on the sheet). */
    var onBuyNowClick: () -> Any? = {}

    /** Asks for the product's wishlist flag to change, with the result's and the item's handlers. */
    var onWishlistUpdate: ((STRProductItem?, (Any?) -> Unit, (Any?) -> Unit) -> Unit)? = null

    var product: STRProductItem? = null

    val iconView = ImageView(context)
    private val wishlistView: View = iconView
    private val decreaseView = ImageView(context).apply {
        setImageResource(R.drawable.st_decrease_icon)
        isEnabled = false
        alpha = 0.3f
        setOnClickListener(QuantityClickListener(this@ProductView, QuantityClickListener.ActionKind.DECREASE))
    }
    private val quantityView = TextView(context).apply { gravity = Gravity.CENTER }
    private val increaseView = ImageView(context).apply {
        setImageResource(R.drawable.st_incrase_icon)
        setOnClickListener(QuantityClickListener(this@ProductView, QuantityClickListener.ActionKind.INCREASE))
    }
    private val buyNowView = TextView(context).apply {
        gravity = Gravity.CENTER
        text = layer.bottomSheetPurchaseButtonText
        setTextColor(layer.bottomSheetPurchaseButtonTextColor.modelId)
        setBackgroundColor(layer.bottomSheetPurchaseButtonBgColor.modelId)
        setOnClickListener(QuantityClickListener(this@ProductView, QuantityClickListener.ActionKind.PURCHASE))
    }
    private val loadingView = ProgressBar(context).apply { visibility = View.GONE }

    var buttonState: ButtonState = ButtonState.Default
        private set

    var quantity: Int = 1
        set(value) {
            if (value < 1) return
            field = value
            quantityView.text = value.toString()
            updateQuantity(value, true)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        iconView.visibility = if (layer.isWishlistIconVisible == true) View.VISIBLE else View.GONE
        iconView.setOnClickListener {
            handleClick(this, WishlistResultHandler(this, 0), WishlistResultHandler(this, 1))
        }
        quantityView.text = quantity.toString()
        addView(iconView)
        if (layer.isBottomSheetQuantityVisible) {
            addView(decreaseView)
            addView(quantityView)
            addView(increaseView)
        }
        addView(buyNowView)
        addView(loadingView)
    }

    /** Decrease is enabled only above one. */
    fun updateQuantity(quantity: Int, animate: Boolean) {
        decreaseView.isEnabled = quantity > 1
        decreaseView.alpha = if (quantity > 1) 1f else 0.3f
    }

    /** Shows [product] and its wishlist icon tinted with the active or inactive colour. */
    fun updateProduct(product: STRProductItem?, colors: ProductLayerItem.WishlistColors, animate: Boolean) {
        this.product = product
        applyIcon(iconView, iconOf(this))
        iconView.setColorFilter(if (product?.wishlist == true) colors.activeColor else colors.inactiveColor)
    }

    companion object {
        @JvmStatic
        fun setButtonState(view: ProductView, state: ButtonState) {
            view.buttonState = state
            view.buyNowView.isEnabled = state == ButtonState.Default
            view.loadingView.visibility = if (state == ButtonState.Loading) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun quantityText(view: ProductView): TextView = view.quantityView

        @JvmStatic
        fun wishlistView(view: ProductView): View = view.wishlistView

        @JvmStatic
        fun applyIcon(imageView: ImageView, icon: Int) = imageView.setImageResource(icon)

        /** The layer's wishlist icon (heart, star or bookmark), filled when the product is wishlisted. */
        @JvmStatic
        fun iconOf(view: ProductView): Int {
            val filled = view.product?.wishlist == true
            return when (view.layer.wishlistIcon) {
                "star" -> if (filled) R.drawable.st_wishlist_star_filled else R.drawable.st_wishlist_star
                "bookmark" -> if (filled) R.drawable.st_wishlist_bookmark_filled else R.drawable.st_wishlist_bookmark
                else -> if (filled) R.drawable.st_wishlist_heart_filled else R.drawable.st_wishlist_heart
            }
        }

        @JvmStatic
        fun showMessage(view: ProductView, context: Context, message: String?, color: Int) {
            if (message.isNullOrEmpty()) return
            val text = SpannableString(message)
            text.setSpan(ForegroundColorSpan(color), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        /** The wishlist view is disabled until a result comes back through [onResult] or [onItem]. */
        @JvmStatic
        fun handleClick(view: ProductView, onResult: (Any?) -> Unit, onItem: (Any?) -> Unit) {
            val wishlist = wishlistView(view)
            wishlist.isClickable = false
            wishlist.isEnabled = false
            view.onWishlistUpdate?.invoke(view.product, onResult, onItem)
        }
    }
}
