/*
 * Converts PickPaymentInformationResponse to and from kotlinx.serialization formats through twelve
 * optional elements. Their indices 0 to 11 are fixed by the descriptor and shared by
 * childSerializers, deserialize and serialize. Decoding collects each element into a local in the
 * order the input presents them, then builds the response from all twelve locals. Encoding hands
 * index 0, status, to BaseResponse.write$Self, then writes indices 1 to 11 itself, skipping each
 * null unless the format encodes defaults. Element 11 uses the lazily built serializer in slot 11
 * of PickPaymentInformationResponse.serializers on every path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import checkout.basket.ShoppingCart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

/**
 * The file-level Suppress is what allows this object to use the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
object PickPaymentInformationResponseSerializer : GeneratedSerializer<PickPaymentInformationResponse> {
    /**
     * addElement assigns indices in call order, and elementsCount, 12, matches the twelve calls.
     * The strings are the keys in encoded form: the creditCardPaymentOptions property travels
     * under the key creditCartPaymentOptions, so changing a string changes what the wire format
     * expects.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lcw.feature.checkout.data.model.checkout.creditcard.PickPaymentInformationResponse",
        generatedSerializer = this,
        elementsCount = 12,
    ).apply {
        addElement("status", isOptional = true)
        addElement("agreementInfo", isOptional = true)
        addElement("orderSummaryInfo", isOptional = true)
        addElement("threeDSecureInfoMessage", isOptional = true)
        addElement("shoppingCart", isOptional = true)
        addElement("isDebit", isOptional = true)
        addElement("creditCardTypeId", isOptional = true)
        addElement("bankAlias", isOptional = true)
        addElement("is3DSecure", isOptional = true)
        addElement("restrictedPartialPointUsageMessage", isOptional = true)
        addElement("installmentRestrictedMessage", isOptional = true)
        addElement("creditCartPaymentOptions", isOptional = true)
    }

    /**
     * Gives one serializer per index, in descriptor order. All twelve are wrapped with nullable,
     * including the slot 11 table entry, whose !! throws if the slot was never filled.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ShoppingCart.serializer().nullable,
        Boolean.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        PickPaymentInformationResponse.serializers[11]!!.value.nullable,
    )

    /**
     * Loops over the indices the decoder reports until it returns -1, decoding each into its
     * local, then closes the structure and calls the twelve-argument constructor.
     */
    override fun deserialize(decoder: Decoder): PickPaymentInformationResponse {
        val descriptor: SerialDescriptor = PickPaymentInformationResponseSerializer.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        val serializers: Array<Lazy<KSerializer<Any>>?> = PickPaymentInformationResponse.serializers
        // one bit per element read; unset bits make the constructor fall back to defaults
        var seen = 0
        // Each local stays null unless its key is read.
        var field1: ResponseStatus? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: ShoppingCart? = null
        var field6: Boolean? = null
        var field7: Long? = null
        var field8: String? = null
        var field9: Boolean? = null
        var field10: String? = null
        var field11: String? = null
        // The list local is typed for CreditCardPaymentOption elements, and the table serializer's
        // result is cast into it at index 11.
        var field12: List<CreditCardPaymentOption>? = null
        var keepReading = true
        while (keepReading) {
            // Keys may arrive in any order; any index beyond 11 throws UnknownFieldException.
            when (val elementIndex: Int = beginStructure.decodeElementIndex(descriptor = descriptor)) {
                -1 -> keepReading = false
                0 -> {
                    // status is decoded here directly through ResponseStatusSerializer, even
                    // though encoding hands it to BaseResponse.
                    field1 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        0,
                        /* deserializer = */
                        ResponseStatusSerializer,
                        /* previousValue = */
                        field1
                    )
                    seen = seen or 1
                }
                1 -> {
                    // previousValue passes whatever was already read for this key.
                    field2 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        1,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field2)
                    seen = seen or 2
                }
                2 -> {
                    field3 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        2,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field3
                    )
                    seen = seen or 4
                }
                3 -> {
                    field4 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        3,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field4
                    )
                    seen = seen or 8
                }
                4 -> {
                    // The nested cart uses the serializer from ShoppingCart's companion, and a
                    // null in the input leaves it null.
                    field5 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        4,
                        /* deserializer = */
                        ShoppingCart.serializer(),
                        /* previousValue = */
                        field5
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    field6 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        5,
                        /* deserializer = */
                        Boolean.serializer(),
                        /* previousValue = */
                        field6
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    field7 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        6,
                        /* deserializer = */
                        Long.serializer(),
                        /* previousValue = */
                        field7
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    field8 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        7,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field8
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    field9 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        8,
                        /* deserializer = */
                        Boolean.serializer(),
                        /* previousValue = */
                        field9
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    field10 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        9,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field10
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    field11 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        10,
                        /* deserializer = */
                        String.serializer(),
                        /* previousValue = */
                        field11
                    )
                    seen = seen or 0x400
                }
                11 -> {
                    // Element 11 uses the slot 11 table serializer. Unlike coupons in
                    // GetCardPointRequestSerializer, it is read with the nullable call, so an
                    // explicit null is accepted; the result is cast to
                    // List<CreditCardPaymentOption>?.
                    field12 = beginStructure.decodeNullableSerializableElement(
                        /* descriptor = */
                        descriptor,
                        /* index = */
                        11,
                        /* deserializer = */
                        serializers[11]!!.value,
                        /* previousValue = */
                        field12
                    ) as List<CreditCardPaymentOption>?
                    seen = seen or 0x800
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Must follow the loop so the decoder can finish the structure before the response is
        // built.
        beginStructure.endStructure(descriptor = descriptor)
        // A key that was absent gets null, as does a key sent as null.
        return PickPaymentInformationResponse(field1, field2, field3, field4, field5, field6,
            field7, field8, field9, field10, field11, field12)
    }

    /**
     * Reads the eleven properties other than status into locals and opens the structure. It then
     * lets BaseResponse write status and writes indices 1 to 11 in order.
     */
    override fun serialize(encoder: Encoder, value: PickPaymentInformationResponse) {
        val listCreditCardPaymentOptions = value.creditCardPaymentOptions
        val stringInstallmentRestrictedMessage: String? = value.installmentRestrictedMessage
        val stringRestrictedPartialPointUsageMessage: String? =
            value.restrictedPartialPointUsageMessage
        val booleanIs3DSecure: Boolean? = value.is3DSecure
        val stringBankAlias: String? = value.bankAlias
        val longCreditCardTypeId: Long? = value.creditCardTypeId
        val booleanIsDebit: Boolean? = value.isDebit
        // The shoppingCart property is held in a local named threeDSecureShoppingCart; it goes out
        // as element 4, not with the 3D Secure message at element 3.
        val threeDSecureShoppingCart: ShoppingCart? = value.shoppingCart
        val stringThreeDSecureInfoMessage: String? = value.threeDSecureInfoMessage
        val stringOrderSummaryInfo: String? = value.orderSummaryInfo

        val stringAgreementInfo: String? = value.agreementInfo

        // The same twelve-element descriptor goes to beginStructure, to BaseResponse.write$Self
        // and to every encode call below, so all of them agree on indices.
        val serialDescriptor: SerialDescriptor = descriptor

        // BaseResponse's write runs right after this, so status at index 0 is handled before
        // indices 1 to 11.
        val baseEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)

        // the inherited status element (index 0) is written by the base class
        BaseResponse.`write$Self`(
            self = value,
            output = baseEncoder,
            serialDesc = serialDescriptor
        )

        // This table reference is needed only for element 11.
        val serializers: Array<Lazy<KSerializer<Any>>?> = PickPaymentInformationResponse.serializers

        // Each block writes its element when it is non-null or when the format encodes defaults.
        // With defaults off, a response whose agreementInfo is null leaves that key out.
        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || stringAgreementInfo != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 1, String.serializer(), stringAgreementInfo
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || stringOrderSummaryInfo != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 2, String.serializer(), stringOrderSummaryInfo
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || stringThreeDSecureInfoMessage != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 3, String.serializer(), stringThreeDSecureInfoMessage
            )
        }

        // A non-null shoppingCart is written in full through ShoppingCart's own serializer.
        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || threeDSecureShoppingCart != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 4, ShoppingCart.serializer(), threeDSecureShoppingCart
            )
        }

        // For isDebit, false is written like true; only null is skipped.
        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || booleanIsDebit != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 5, Boolean.serializer(), booleanIsDebit
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || longCreditCardTypeId != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 6, Long.serializer(), longCreditCardTypeId
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || stringBankAlias != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 7, String.serializer(), stringBankAlias
            )
        }

        // is3DSecure follows the same rule, so false is still written.
        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || booleanIs3DSecure != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 8, Boolean.serializer(), booleanIs3DSecure
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || stringRestrictedPartialPointUsageMessage != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                9,
                String.serializer(),
                stringRestrictedPartialPointUsageMessage
            )
        }

        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || stringInstallmentRestrictedMessage != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor, 10, String.serializer(), stringInstallmentRestrictedMessage
            )
        }

        // If the format encodes defaults and the list is null, encodeNullableSerializableElement
        // writes the null itself, so the table serializer only ever receives a list.
        if (baseEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || listCreditCardPaymentOptions != null) {
            baseEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                11,
                serializers[11]!!.value,
                listCreditCardPaymentOptions
            )
        }

        // Closes the structure opened at the start of this method, after all twelve indices have
        // had their chance to be written.
        baseEncoder.endStructure(serialDescriptor)
    }
}
