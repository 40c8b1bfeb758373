/*
 * Holds a value for a product view and, in its e override, pushes each new value into that view.
 * Kind 0 starts at ButtonState.Default and applies new button states. Kind 1 starts at 1 and
 * treats values as the quantity.
 */
package app.ui2

import com.google.crypto.tink.internal.h_2
import kotlin.reflect.KProperty

class ObservableProductProperty(
    private val owner: ProductView,
    private val kind: Int,
) : h_2<Any?>(if (kind == 1) 1 else ButtonState.Default, 6) {
    override fun e(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val newState = newValue as ButtonState
                val oldState = oldValue as ButtonState
                ProductView.setButtonState(owner, newState)
            }
            else -> {
                // The new quantity is written into the quantity text and then passed to
                // updateQuantity; for example, a change from 2 to 3 shows 3. The old value is cast
                // but not used.
                val newQty = (newValue as Number).toInt()
                (oldValue as Number).toInt()
                val quantityView = ProductView.quantityText(owner)
                quantityView.text = newQty.toString()
                owner.updateQuantity(newQty, true)
            }
        }
    }
}
