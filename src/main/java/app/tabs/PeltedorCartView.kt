/*
 * Vertical RecyclerView that lists cart items through a CartAdapter and passes the cart update
 * callback down to it.
 */
package app.tabs

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem

import app.notification.SpacingItemDecoration
import screen.scaling.ScreenUtils

class PeltedorCartView(context: Context, config: STRConfig) : RecyclerView(context, null, 0) {

    private val cartAdapter = CartAdapter(config)

    /**
     * The setter forwards each new callback to the adapter, which must happen before items are
     * bound so rows can reach it.
     */
    internal var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)? = null
        set(value) {
            field = value
            cartAdapter.onUpdateCart = value
        }

    /**
     * Example: a 1920-pixel-tall screen gives (1920 * 0.01875).toInt() = 36 pixels of spacing.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        adapter = cartAdapter
        isNestedScrollingEnabled = false
        // Item spacing scales with the screen height
        addItemDecoration(
            SpacingItemDecoration((ScreenUtils.getScreenSize().height() * 0.01875).toInt(), 1)
        )
    }

    fun setup(items: List<STRCartItem>) {
        // Stores a new mutable list, so later adapter changes do not touch the caller's list.
        cartAdapter.items = items.toMutableList()
    }
}
