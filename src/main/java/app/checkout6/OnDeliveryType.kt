/*
 * An event that wraps a chosen DeliveryOptionUiModel. Equality and hash defer entirely to that
 * model's own equals and hashCode, so they are only as strict as the model makes them.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel

class OnDeliveryType(val deliveryOptionUiModel: DeliveryOptionUiModel) : UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDeliveryType) return false

        if (deliveryOptionUiModel != other.deliveryOptionUiModel) return false

        return true
    }

    override fun hashCode(): Int = deliveryOptionUiModel.hashCode()

    override fun toString(): String = "OnDeliveryType(deliveryOptionUiModel=$deliveryOptionUiModel)"
}
