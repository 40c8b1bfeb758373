/*
 * Request body with the payment collector id and two optional flags, all null by default. Its
 * serializer builds it through the secondary constructor, which keeps a value only when its mask
 * bit (1, 2 or 4) is set.
 */
package checkout.paymenttype

import kotlinx.serialization.Serializable

@Serializable(with = PickAndOfferedPaymentMethodsRequestSerializer::class)
data class PickAndOfferedPaymentMethodsRequest(
    val paymentMethodCollectorId: Long? = null,
    val isPriteRixOrder: Boolean? = null,
    val useGiftCardBalance: Boolean? = null
) {
    // Each bit of seen marks an element that was present in the input
    constructor(
        seen: Int,
        paymentMethodCollectorId: Long?,
        isPriteRixOrder: Boolean?,
        useGiftCardBalance: Boolean?
    ) : this(
        if ((seen and 1) == 0) null else paymentMethodCollectorId,
        if ((seen and 2) == 0) null else isPriteRixOrder,
        if ((seen and 4) == 0) null else useGiftCardBalance
    )

    companion object
}
