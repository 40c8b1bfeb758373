package app.orderreturn.completereturn

import kotlinx.serialization.builtins.nullable

/**
 * Encoding and decoding go through CompleteReturnRequestSerializer. The property order here must
 * match its element indexes 0..13.
 */
@kotlinx.serialization.Serializable(with = app.orderreturn.completereturn.CompleteReturnRequestSerializer::class)
data class CompleteReturnRequest(
    val orderId: kotlin.Long? = null,
    val returnItems: kotlin.collections.List<Any?>? = null,
    val orderNumber: String? = null,
    val email: String? = null,
    val refundPaymentMethodId: kotlin.Long? = null,
    val bankAccountId: kotlin.Long? = null,
    val returnMethodId: kotlin.Long? = null,
    val selectedStoreCode: String? = null,
    val shippingCompanyId: kotlin.Long? = null,
    val shippingCompanyName: String? = null,
    val isStoreReturnCampaign: Boolean? = null,
    val phoneNumber: String? = null,
    val citizenshipId: kotlin.Long? = null,
    val personalNumber: String? = null
) {
    // Used by the serializer: each bit of `seen` marks the matching element as decoded, unset ones become null
    constructor(
        seen: Int,
        orderId: kotlin.Long?,
        returnItems: kotlin.collections.List<Any?>?,
        orderNumber: String?,
        email: String?,
        refundPaymentMethodId: kotlin.Long?,
        bankAccountId: kotlin.Long?,
        returnMethodId: kotlin.Long?,
        selectedStoreCode: String?,
        shippingCompanyId: kotlin.Long?,
        shippingCompanyName: String?,
        isStoreReturnCampaign: Boolean?,
        phoneNumber: String?,
        citizenshipId: kotlin.Long?,
        personalNumber: String?
    ) : this(
        if ((seen and 1) == 0) null else orderId,
        if ((seen and 2) == 0) null else returnItems,
        if ((seen and 4) == 0) null else orderNumber,
        if ((seen and 8) == 0) null else email,
        if ((seen and 16) == 0) null else refundPaymentMethodId,
        if ((seen and 32) == 0) null else bankAccountId,
        if ((seen and 64) == 0) null else returnMethodId,
        if ((seen and 128) == 0) null else selectedStoreCode,
        if ((seen and 256) == 0) null else shippingCompanyId,
        if ((seen and 512) == 0) null else shippingCompanyName,
        if ((seen and 1024) == 0) null else isStoreReturnCampaign,
        if ((seen and 2048) == 0) null else phoneNumber,
        if ((seen and 4096) == 0) null else citizenshipId,
        if ((seen and 8192) == 0) null else personalNumber
    )

    /**
     * serializers is indexed by element position. Only index 1 (returnItems, the return's
     * ReturnItemDto list that OrderReturnMapper.toReturnItems makes) holds a serializer;
     * every other slot is null and is not read by the serializer. With PUBLICATION, concurrent
     * first readers may each build the ListSerializer, but only one result is kept.
     */
    companion object {
        @kotlin.jvm.JvmField val serializers: kotlin.Array<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>?> = arrayOf(
      null,
      kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(app.checkout.orderreturn.ReturnItemDto.serializer().nullable) },
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
      )

    }
}
