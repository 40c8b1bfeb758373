/*
 * Holds a return cargo item's binding, its ReturnCargoCallback and a StringResolver for whoever
 * binds it. The binding's root must be a CargoComponentView, because the cast at construction
 * throws otherwise.
 */
package orderreturn.cargo

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding as ItemReturnCargoBinding
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView
import app.callbacks.DispatchLambda as StringResolver

class ReturnCargoViewHolder(
    val binding: ItemReturnCargoBinding,
    val callback: ReturnCargoCallback,
    val stringProvider: StringResolver
) : RecyclerView.ViewHolder(binding.root as CargoComponentView) {
    /** The cargo callback under the name the return's adapter reads it by. */
    val returnCargoCallBack: ReturnCargoCallback get() = callback
}
