package app.checkout.deliverytype

import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel

/** The checkout's delivery type row: a delivery option chosen. */
interface DeliveryTypeCallback {
    fun onDeliveryOptionSelected(item: DeliveryOptionUiModel?)
}
