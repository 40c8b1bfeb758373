package databinding

import androidx.viewbinding.ViewBinding
import com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress.DeliveryAddressComponentView

/** The checkout's delivery address row (layout item_checkout_delivery_address): the component view is its root. */
class DeliveryAddressItemBinding(val deliveryAddressView: DeliveryAddressComponentView) : ViewBinding {
    override fun getRoot(): DeliveryAddressComponentView = deliveryAddressView
}
