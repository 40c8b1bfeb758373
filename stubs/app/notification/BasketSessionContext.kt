// Stand-in for the Peltedor stories SDK's product card view in a story's product list: its wishlist
// button, the icon it shows for the product's wishlist flag, and the toast and update callbacks the
// host app sets (the wishlist result task updates it on the view's thread).
package app.notification

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.peltedor.model.WishlistIconRes
import com.fentavio.peltedor.data.managers.product.STRProductItem

class BasketSessionContext(context: Context) : FrameLayout(context) {
    val wishlistButton = ImageView(context).also { addView(it) }
    var onShowToast: ((String?, Int?) -> Unit)? = null
    var onWishlistUpdate: (() -> Unit)? = null

    /** Shows the filled icon while [item] is on the wish list, the empty one otherwise. */
    fun updateWishlistButton(item: STRProductItem, icon: WishlistIconRes?, animate: Boolean) {
        if (icon != null) wishlistButton.setImageResource(if (item.wishlist == true) icon.filledIcon else icon.icon)
    }

    companion object {
        @JvmStatic
        fun getWishlistButton(view: BasketSessionContext): ImageView = view.wishlistButton

        @JvmStatic
        fun onWishlistUpdated(view: BasketSessionContext) {
            view.onWishlistUpdate?.invoke()
        }
    }
}
