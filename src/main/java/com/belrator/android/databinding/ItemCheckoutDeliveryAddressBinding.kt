package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress.DeliveryAddressComponentView
import databinding.DeliveryAddressItemBinding

/**
 * View binding of layout/item_checkout_delivery_address.xml, the delivery address row of the
 * checkout list (CheckoutAdapter), as DeliveryAddressItemBinding, the name its holder reads.
 */
object ItemCheckoutDeliveryAddressBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DeliveryAddressItemBinding =
        DeliveryAddressItemBinding(
            inflater.inflate(R.layout.item_checkout_delivery_address, parent, attachToParent) as DeliveryAddressComponentView
        )
}
