/*
 * Wraps one delivery-address row for a RecyclerView, using the binding's deliveryAddressView, cast
 * to DeliveryAddressComponentView, as the item view and keeping the given callback in a public
 * field.
 */
package app.checkout.delivery

import androidx.recyclerview.widget.RecyclerView

import com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress.DeliveryAddressComponentView

import databinding.DeliveryAddressItemBinding

class DeliveryAddressViewHolder(
    val binding: DeliveryAddressItemBinding,
    deliveryAddressCallback: DeliveryAddressCallback,
) : RecyclerView.ViewHolder(binding.deliveryAddressView as DeliveryAddressComponentView) {
    val callback: DeliveryAddressCallback = deliveryAddressCallback
}
