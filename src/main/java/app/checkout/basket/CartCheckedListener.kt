/*
 * Forwards a checkbox toggle to a basket adapter. `target` and `payload` are kept untyped and cast
 * only inside onCheckedChanged, so an adapter or payload that does not suit the kind fails with
 * ClassCastException at the first toggle, not at construction.
 */
package app.checkout.basket

import android.os.Parcelable
import android.widget.CompoundButton
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

// kind 0 handles the group checkbox, any other kind a single cart item checkbox
class CartCheckedListener(
    val target: ListAdapter<*, *>,
    val payload: Parcelable,
    val kind: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            // For a seller group, only the sellerId and the new checked state are passed on, and
            // the other five arguments are null.
            0 ->
                (target as CartGroupAdapter).itemActions.onSelectionChanged(
                    (payload as ShoppingCartItemGroupUiModel).sellerId,
                    null,
                    isChecked,
                    null,
                    null,
                    null,
                    null
                )
            else -> {
                // The toggled item and its new state go to the item adapter, which handles the
                // change itself.
                val item = payload as ShoppingCartItemUiModel
                (target as BasketItemAdapter).changeBasketItem(item, isChecked)
            }
        }
    }
}
