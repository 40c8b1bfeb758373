// Stand-in for the Peltedor stories SDK's cart list adapter (outside code, not served): one
// app.tabs.CartItemView row a cart item; a row's quantity change goes to onUpdateCart.
package app.tabs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem

class CartAdapter(private val config: STRConfig) : RecyclerView.Adapter<CartAdapter.Holder>() {
    var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)? = null

    var items: MutableList<STRCartItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val view: CartItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CartItemView(parent.context, config).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.onUpdateCart = onUpdateCart
        holder.view.cartItem = items[position]
    }

    override fun getItemCount(): Int = items.size
}
