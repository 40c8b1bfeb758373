/*
 * Converts PaymentCompleteRequest to and from a five-element structure whose keys match the
 * property names, including nested loan payment info handled by LoanPaymentInfoDtoSerializer. The
 * descriptor fixes each element's index, and childSerializers, deserialize and serialize must all
 * use the same order. Decoding fills local variables in whatever order the input gives its keys,
 * then builds the request once. Encoding writes only non-null fields unless the format requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymentcomplete

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentCompleteRequestSerializer : GeneratedSerializer<PaymentCompleteRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.paymentcomplete.PaymentCompleteRequest",
        PaymentCompleteRequestSerializer,
        5
    ).apply {
        // Every element is optional, so a body with any subset of these keys decodes, and the rest
        // stay null.
        addElement("isPriteRixOrder", true)
        addElement("shippingAddressId", true)
        addElement("loanPaymentInfo", true)
        addElement("billingAddressId", true)
        addElement("wishListId", true)
    }

    /**
     * Positions must stay in step with the descriptor indexes; both id elements use
     * LongSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        LongSerializer.nullable,
        LoanPaymentInfoDtoSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): PaymentCompleteRequest {
        val dec = decoder.beginStructure(descriptor)
        var isPriteRixOrder: Boolean? = null
        var shippingAddressId: Long? = null
        var loanPaymentInfo: LoanPaymentInfoDto? = null
        var billingAddressId: Long? = null
        var wishListId: String? = null
        var done = false
        // Loops until the decoder reports DECODE_DONE. An index outside 0 to 4 throws
        // UnknownFieldException rather than being skipped.
        while (!done) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> isPriteRixOrder = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isPriteRixOrder)
                1 -> shippingAddressId = dec.decodeNullableSerializableElement(descriptor, 1, LongSerializer, shippingAddressId)
                // The nested object is decoded through its own serializer, with any earlier value
                // passed in as the previous value.
                2 -> loanPaymentInfo = dec.decodeNullableSerializableElement(descriptor, 2, LoanPaymentInfoDtoSerializer, loanPaymentInfo)
                3 -> billingAddressId = dec.decodeNullableSerializableElement(descriptor, 3, LongSerializer, billingAddressId)
                4 -> wishListId = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, wishListId)
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure before constructing the request, so the object is built only after
        // every key has been read.
        dec.endStructure(descriptor)
        return PaymentCompleteRequest(isPriteRixOrder, shippingAddressId, loanPaymentInfo, billingAddressId, wishListId)
    }

    override fun serialize(encoder: Encoder, value: PaymentCompleteRequest) {
        val enc = encoder.beginStructure(descriptor)
        // Each field is written when it is non-null or when the format asks for defaults. A
        // request holding only shippingAddressId = 5 emits just that one key when defaults are
        // off.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.isPriteRixOrder != null)
            enc.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isPriteRixOrder)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.shippingAddressId != null)
            enc.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.shippingAddressId)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.loanPaymentInfo != null)
            enc.encodeNullableSerializableElement(descriptor, 2, LoanPaymentInfoDtoSerializer, value.loanPaymentInfo)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.billingAddressId != null)
            enc.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.billingAddressId)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.wishListId != null)
            enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.wishListId)
        enc.endStructure(descriptor)
    }
}
