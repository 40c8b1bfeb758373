package deliverytype

import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel

/** The delivery option row's callback: an option was chosen. */
interface DeliveryOptionListener {
    fun onDeliveryOptionSelected(model: DeliveryOptionUiModel)
}
