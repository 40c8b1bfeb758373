// The built-in primitive serializers and the plugin descriptor are library-internal, as in generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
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

/**
 * Maps UpdateSaleOrderRequest to and from a structure of six optional elements, in this index
 * order: three Long ids, a String code, a Boolean flag and a String order number.
 */
@OptIn(InternalSerializationApi::class)
object UpdateSaleOrderRequestSerializer : GeneratedSerializer<UpdateSaleOrderRequest> {
    /**
     * The six addElement calls fix indices 0 to 5, and the count argument must equal the number of
     * calls. Passing true makes each element optional, so missing keys decode to null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.UpdateSaleOrderRequest", this, 6).apply {
            addElement("orderId", true)
            addElement("shippingAddressId", true)
            addElement("billingAddressId", true)
            addElement("confirmationCode", true)
            addElement("otpControlAvailable", true)
            addElement("orderNumber", true)
        }

    /**
     * Position i holds the serializer for element i. Each is nullable so that explicit nulls are
     * accepted, and otpControlAvailable at index 4 is the only Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )

    /**
     * Reads elements by index until DECODE_DONE, then closes the structure and builds the request;
     * elements may arrive in any order.
     */
    override fun deserialize(decoder: Decoder): UpdateSaleOrderRequest {
        val composite = decoder.beginStructure(this.descriptor)
        // Each bit records which element was read.
        var bitMask1 = 0
        // All six locals start null, which is the value a property gets when its key is absent.
        var localOrderId: Long? = null
        var localShippingAddressId: Long? = null
        var localBillingAddressId: Long? = null
        var localConfirmationCode: String? = null
        var localOtpControlAvailable: Boolean? = null
        var localOrderNumber: String? = null
        var loop = true
        while (loop) {
            // An index beyond 5 throws UnknownFieldException. Adding an element to the descriptor
            // without a matching branch here therefore makes input containing that key fail to
            // decode.
            when (val elementIndex = composite.decodeElementIndex(this.descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    localOrderId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        0,
                        LongSerializer,
                        localOrderId
                    )
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    localShippingAddressId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        1,
                        LongSerializer,
                        localShippingAddressId
                    )
                    bitMask1 = bitMask1 or 2
                }

                2 -> {
                    localBillingAddressId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        2,
                        LongSerializer,
                        localBillingAddressId
                    )
                    bitMask1 = bitMask1 or 4
                }

                3 -> {
                    // confirmationCode is decoded through StringSerializer, so its characters are
                    // kept as given, including any leading zeros.
                    localConfirmationCode = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        3,
                        StringSerializer,
                        localConfirmationCode
                    )
                    bitMask1 = bitMask1 or 8
                }

                4 -> {
                    // The flag stays null when its key is absent, so an omitted flag can be told
                    // apart from an explicit false.
                    localOtpControlAvailable = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        4,
                        BooleanSerializer,
                        localOtpControlAvailable
                    )
                    bitMask1 = bitMask1 or 16
                }

                5 -> {
                    localOrderNumber = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        5,
                        StringSerializer,
                        localOrderNumber
                    )
                    bitMask1 = bitMask1 or 32
                }

                else -> throw UnknownFieldException(
                    elementIndex
                )
            }
        }
        // The structure is closed only after DECODE_DONE; an exception in any branch means no
        // request is returned.
        composite.endStructure(this.descriptor)
        // The values follow descriptor order; elements that were not read stay null.
        return UpdateSaleOrderRequest(
            localOrderId, localShippingAddressId, localBillingAddressId,
            localConfirmationCode, localOtpControlAvailable, localOrderNumber,
        )
    }

    /**
     * Writes the elements in index order through the same serializers that childSerializers lists,
     * skipping null ones unless the encoder asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: UpdateSaleOrderRequest) {
        val output = encoder.beginStructure(this.descriptor)
        // With defaults off, a request holding only orderId and orderNumber writes those two keys
        // and omits the four null ones.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.orderId != null) output.encodeNullableSerializableElement(
            this.descriptor,
            0,
            LongSerializer,
            value.orderId
        )
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                1
            ) || value.shippingAddressId != null
        ) output.encodeNullableSerializableElement(
            this.descriptor, 1, LongSerializer, value.shippingAddressId
        )
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                2
            ) || value.billingAddressId != null
        ) output.encodeNullableSerializableElement(
            this.descriptor, 2, LongSerializer, value.billingAddressId
        )
        // When the encoder asks for defaults, a null confirmationCode is written as an explicit
        // null instead of being skipped.
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                3
            ) || value.confirmationCode != null
        ) output.encodeNullableSerializableElement(
            this.descriptor, 3, StringSerializer, value.confirmationCode
        )
        // The flag is written only when it is non-null or defaults are encoded, so false is sent
        // but null is not.
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                4
            ) || value.otpControlAvailable != null
        ) output.encodeNullableSerializableElement(
            this.descriptor, 4, BooleanSerializer, value.otpControlAvailable
        )
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                5
            ) || value.orderNumber != null
        ) output.encodeNullableSerializableElement(
            this.descriptor, 5, StringSerializer, value.orderNumber
        )
        // Closing the structure ends the object even when no element was written, which in a
        // format such as JSON gives an empty object.
        output.endStructure(this.descriptor)
    }
}
