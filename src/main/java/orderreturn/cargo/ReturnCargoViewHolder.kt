package orderreturn.cargo

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.presentation.databinding.ItemReturnCargoBinding
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView
import resolver.StringResolver

/**
 * The binding root must be a CargoComponentView. Any other root type makes the cast throw when the
 * holder is created.
 */
class ReturnCargoViewHolder(
    val binding: ItemReturnCargoBinding,
    val callback: ReturnCargoCallback,
    val stringProvider: StringResolver
) : RecyclerView.ViewHolder(binding.root as CargoComponentView)
