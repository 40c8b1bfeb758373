/*
 * An event that carries a delivery name and an optional delivery type. Two events are equal when
 * both values match.
 */
package app.checkout6

class OnDeliveryInfo(val deliveryName: String, val deliveryType: Int?) : UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDeliveryInfo) return false

        if (deliveryType != other.deliveryType) return false
        if (deliveryName != other.deliveryName) return false

        return true
    }

    override fun hashCode(): Int {
        // A null deliveryType hashes to 0 through Kotlin's nullable hashCode, so events with no
        // type still hash consistently.
        var result = deliveryType.hashCode()
        result = 31 * result + deliveryName.hashCode()
        return result
    }

    override fun toString(): String = "OnDeliveryInfo(deliveryType=$deliveryType, deliveryName=$deliveryName)"
}
