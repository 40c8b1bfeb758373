/*
 * Holds a response model with a shopping cart, the customer's addresses in two shapes, an active
 * cargo company id and a flag, all nullable, plus a status passed on to BaseResponse.
 * Serialization goes through PickDeliveryMethodResponseSerializer. That serializer reads the
 * companion's serializers array by index to get the list serializer for customerAddresses, so the
 * array's positions are tied to the serializer's element indices.
 */
package app.checkout.address2

import checkout.address.AddressDto
import checkout.address.CustomerAddressesModelDto
import checkout.basket.ShoppingCart
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = PickDeliveryMethodResponseSerializer::class)
class PickDeliveryMethodResponse(
    status: ResponseStatus? = null,
    @SerialName(value = "shoppingCart")
    val shoppingCart: ShoppingCart? = null,
    @SerialName(value = "customerAddresses")
    val customerAddresses: List<AddressDto>? = null,
    @SerialName(value = "customerAddressesModel")
    val customerAddressesModel: CustomerAddressesModelDto? = null,
    @SerialName(value = "activeCargoCompanyId")
    val activeCargoCompanyId: Long? = null,
    @SerialName(value = "isPelsaBexActive")
    val isPelsaBexActive: Boolean? = null
) : BaseResponse(status) {

    // The inherited status takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickDeliveryMethodResponse) return false
        if (shoppingCart != other.shoppingCart) return false
        if (customerAddresses != other.customerAddresses) return false
        if (customerAddressesModel != other.customerAddressesModel) return false
        if (activeCargoCompanyId != other.activeCargoCompanyId) return false
        if (isPelsaBexActive != other.isPelsaBexActive) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each step multiplies by 31. With only activeCargoCompanyId
        // = 7 set, the result goes 0, 0, 0, 7, then 7*31 + 0 = 217.
        var result = shoppingCart?.hashCode() ?: 0
        result = result * 31 + (customerAddresses?.hashCode() ?: 0)
        result = result * 31 + (customerAddressesModel?.hashCode() ?: 0)
        result = result * 31 + (activeCargoCompanyId?.hashCode() ?: 0)
        result = result * 31 + (isPelsaBexActive?.hashCode() ?: 0)
        return result
    }

    /**
     * Status is left out here too, in line with equals.
     */
    override fun toString(): String =
        "PickDeliveryMethodResponse(shoppingCart=" + shoppingCart +
            ", customerAddresses=" + customerAddresses +
            ", customerAddressesModel=" + customerAddressesModel +
            ", activeCargoCompanyId=" + activeCargoCompanyId +
            ", isPelsaBexActive=" + isPelsaBexActive + ")"

    /**
     * Slots follow element indices 0 to 5, and the serializer reads slot 2 with !!, so that slot
     * must stay the AddressDto list serializer. PUBLICATION mode lets threads race to build it,
     * but only one instance is kept.
     */
    companion object {
        // Element serializers that are built lazily; only customerAddresses needs one.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AddressDto.serializer()) },
            null,
            null,
            null
        )
    }
}
