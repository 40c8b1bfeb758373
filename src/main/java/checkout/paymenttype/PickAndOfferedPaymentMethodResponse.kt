/*
 * Carries the response for picking and listing offered payment methods: agreement text, order
 * summary text and the shopping cart, on top of the seen mask and status handed to BaseResponse.
 * Its serializer builds it with a mask of decoded elements, and each field here keeps its value
 * only when its bit is set. Equality, hash and string form use just these three fields.
 */
package checkout.paymenttype

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import checkout.basket.ShoppingCart
import kotlinx.serialization.Serializable

@Serializable(with = PickAndOfferedPaymentMethodResponseSerializer::class)
class PickAndOfferedPaymentMethodResponse(
    seen: Int,
    status: ResponseStatus?,
    agreementInfo: String?,
    orderSummaryInfo: String?,
    shoppingCart: ShoppingCart?
) : BaseResponse(seen, status) {
    // Each bit of seen marks an element that was present in the input
    val agreementInfo: String? = if ((seen and 2) == 0) null else agreementInfo
    val orderSummaryInfo: String? = if ((seen and 4) == 0) null else orderSummaryInfo
    val shoppingCart: ShoppingCart? = if ((seen and 8) == 0) null else shoppingCart

    /**
     * Compares only the three fields declared in this class; seen and status take no part in it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickAndOfferedPaymentMethodResponse) return false
        if (agreementInfo != other.agreementInfo) return false
        if (orderSummaryInfo != other.orderSummaryInfo) return false
        if (shoppingCart != other.shoppingCart) return false
        return true
    }

    override fun hashCode(): Int {
        var result = agreementInfo?.hashCode() ?: 0
        result = result * 31 + (orderSummaryInfo?.hashCode() ?: 0)
        result = result * 31 + (shoppingCart?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PickAndOfferedPaymentMethodResponse(agreementInfo=$agreementInfo, orderSummaryInfo=$orderSummaryInfo, shoppingCart=$shoppingCart)"
}
