package orderreturn.cargo

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding as ItemReturnCargoBinding
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView
import app.callbacks.DispatchLambda as StringResolver

/**
 * The binding root must be a CargoComponentView. Any other root type makes the cast throw when the
 * holder is created.
 */
class ReturnCargoViewHolder(
    val binding: ItemReturnCargoBinding,
    val callback: ReturnCargoCallback,
    val stringProvider: StringResolver
) : RecyclerView.ViewHolder(binding.root as CargoComponentView)
