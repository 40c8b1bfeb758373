package handlers

import com.fentavio.peltedor.data.managers.product.STRCart
import reelsdialog.AddressListEvent

/** Hands a changed cart to the open player (kind 22, the cart's update callback). */
internal class CloseEvent(private val dialog: AddressListEvent, private val kind: Int) : (STRCart) -> Unit {
    override fun invoke(cart: STRCart) {
        dialog.cart = cart
    }
}
