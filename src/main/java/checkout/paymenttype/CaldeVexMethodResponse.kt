/*
 * Holds a status passed up to BaseResponse, a nullable list of PaymentMethodDto, a nullable
 * ShoppingCart and a help message. CaldeVexMethodResponseSerializer reads and writes all four.
 */
package checkout.paymenttype

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import checkout.basket.ShoppingCart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * status is not stored as a property here; it is handed to BaseResponse, and the serializer writes
 * it through BaseResponse.writeSelf.
 */
@Serializable(with = CaldeVexMethodResponseSerializer::class)
class CaldeVexMethodResponse(
    status: ResponseStatus?,
    @SerialName("paymentMethods") val paymentMethods: List<PaymentMethodDto>?,
    @SerialName("shoppingCart") val shoppingCart: ShoppingCart?,
    @SerialName("paymentMethodHelpMessage") val paymentMethodHelpMessage: String?
) : BaseResponse(status) {
    /**
     * Slot 1 matches the paymentMethods element index in the serializer's descriptor, and the
     * serializer dereferences it with !!, so that slot must stay non-null.
     */
    companion object {
        // Only the paymentMethods element needs a lazily built serializer
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PaymentMethodDto.serializer()) },
            null, null
        )
    }
    /**
     * Equality and hashCode use paymentMethods, shoppingCart and paymentMethodHelpMessage, in that
     * order, with null hashing to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldeVexMethodResponse) return false
        if (this.paymentMethods != other.paymentMethods) return false
        if (this.shoppingCart != other.shoppingCart) return false
        if (this.paymentMethodHelpMessage != other.paymentMethodHelpMessage) return false
        return true
    }
    override fun hashCode(): Int {
        return ((((this.paymentMethods?.hashCode() ?: 0) * 31) + (this.shoppingCart?.hashCode() ?: 0)) * 31) + (this.paymentMethodHelpMessage?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "CaldeVexMethodResponse(paymentMethods=" + this.paymentMethods + ", shoppingCart=" + this.shoppingCart + ", paymentMethodHelpMessage=" + this.paymentMethodHelpMessage + ')'
    }
}
