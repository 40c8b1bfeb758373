/*
 * Receives cart callbacks for a product layer and posts the handling through the product view
 * instead of doing it inline. Kind 0 expects a cart event result and passes it on. Any other kind
 * posts a bottom sheet runnable for the layer without using the cart.
 */
package app.ui2

import app.dispatch10.DispatchRunnable
import app.peltedor.ui2.BottomSheetRunnable
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult

class CartResultHandler(
    private val owner: ProductView,
    private val layerView: ProductLayerView,
    private val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as STRCartEventResult
                owner.post(DispatchRunnable(3, layerView, result))
            }
            else -> {
                // Null passes this cast, but a value of another type throws ClassCastException.
                val cart = value as STRCart?
                owner.post(BottomSheetRunnable(layerView, 1))
            }
        }
    }
}
