/*
 * RecyclerView holder for the delivery information component. The binding root is cast to
 * DeliveryInformationComponentView, so a root of any other type throws ClassCastException during
 * construction.
 */
package callback

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView

class DeliveryInformationViewHolder(
    val binding: ReturnComponentBinding,
    private val deliveryInfoCallBack: ValueCallback,
    private val stringResourceManager: LocalizedStrings
) :
    RecyclerView.ViewHolder(binding.root as DeliveryInformationComponentView) {
}
