package productdetail.events

import androidx.recyclerview.widget.RecyclerView.ViewHolder as g2_2
import app.locale.LocalizedStrings
import com.lcw.feature.precheckout.presentation.productdetail.component.infoprice.ProductInfoPriceComponentView
import viewbinding.ComponentBinding

/**
 * ViewHolder for product info price component.
 */
class ProductInfoPriceViewHolder(
    val binding: ComponentBinding,
    val productInfoPriceCallback: AmountInfoDtoSerializer,
    val stringResourceManager: LocalizedStrings
) : g2_2(binding.root as ProductInfoPriceComponentView) {

}
