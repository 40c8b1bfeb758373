// Stand-in for the stories SDK's cart sheet of a reels group view (outside code, not served): a plain
// vertical list of the cart's items and total, with a checkout button; nothing is bought.
package app.story.views

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem

class CartSheet(
    context: Context,
    val config: STRConfig,
    val cart: STRCart,
    /** The app's product layer of the story (app.peltedor.model.ProductLayerItem), if any. */
    val product: Any?,
    val onProductsRequested: () -> Unit,
) : FrameLayout(context) {
    var onUpdateCart: ((STRProductItem?) -> Unit)? = null
    var onGoToCheckout: (() -> Unit)? = null
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(list)
    }

    /** Shows the cart's items and total again. */
    fun reset() {
        list.removeAllViews()
        cart.items.forEach { entry ->
            list.addView(TextView(context).apply {
                text = "${entry.quantity} x ${entry.item.title}"
                setOnClickListener { onUpdateCart?.invoke(entry.item) }
            })
        }
        list.addView(TextView(context).apply { text = "${cart.totalPrice} ${cart.currency}" })
        list.addView(Button(context).apply {
            text = "Checkout"
            setOnClickListener { onGoToCheckout?.invoke() }
        })
    }
}
