package app.checkout.deliverytype

import androidx.recyclerview.widget.RecyclerView
import app.locale.StringResourceManager
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.checkout.component.deliverytype.DeliveryTypeComponentView

/**
 * The binding root must be a DeliveryTypeComponentView, or construction throws ClassCastException.
 */
class DeliveryTypeViewHolder(
    val binding: ReturnComponentBinding,
    val deliveryTypeCallback: DeliveryTypeCallback,
    val stringResourceManager: StringResourceManager,
) : RecyclerView.ViewHolder(binding.root as DeliveryTypeComponentView) {
}
