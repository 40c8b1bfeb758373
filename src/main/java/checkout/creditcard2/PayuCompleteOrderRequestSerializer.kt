/*
 * Converts PayuCompleteOrderRequest to and from a kotlinx.serialization format, using three
 * optional elements at indices 0 to 2. The descriptor's names are the keys on the wire. The
 * Boolean property and its key are tied together only by the shared index 1 and by constructor
 * position, never by name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PayuCompleteOrderRequestSerializer : GeneratedSerializer<PayuCompleteOrderRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.PayuCompleteOrderRequest") {
        element("orderNumber", String.serializer().nullable.descriptor, isOptional = true)
        // The wire name is spelled differently from the property isThreeDRequired
        element("isThreedRequired", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("numberOfInstallments", Int.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Index order must match the descriptor: String, Boolean, Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): PayuCompleteOrderRequest {
        var orderNumber: String? = null
        // Named after the wire key; it is passed positionally into the isThreeDRequired parameter
        // below.
        var isThreedRequired: Boolean? = null
        var numberOfInstallments: Int? = null

        decoder.beginStructure(descriptor).apply {
            var index: Int
            // Loops over present elements until DECODE_DONE. An input of {"isThreedRequired":true}
            // sets only the flag and leaves orderNumber and numberOfInstallments null. A key
            // spelled like the property is not matched to index 1, because matching goes by the
            // descriptor's names.
            while (CompositeDecoder.DECODE_DONE != decodeElementIndex(descriptor).also { index = it }) {
                when (index) {
                    0 -> orderNumber = decodeNullableSerializableElement(descriptor, 0, String.serializer(), orderNumber)
                    1 -> isThreedRequired = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isThreedRequired)
                    2 -> numberOfInstallments = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), numberOfInstallments)
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure before the object is built, so the decoder is positioned after
            // it.
            endStructure(descriptor)
        }
        return PayuCompleteOrderRequest(orderNumber, isThreedRequired, numberOfInstallments)
    }

    override fun serialize(encoder: Encoder, value: PayuCompleteOrderRequest) {
        encoder.beginStructure(descriptor).apply {
            // The second component is the flag; it is written at index 1, and so under the
            // descriptor's key, not the property name.
            val (orderNumber, isThreeDRequired, numberOfInstallments) = value

            // Null fields are left out unless the format encodes defaults. With Json's default
            // settings, PayuCompleteOrderRequest(orderNumber = "A1") encodes as
            // {"orderNumber":"A1"}.
            if (shouldEncodeElementDefault(descriptor, 0) || orderNumber != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), orderNumber)
            if (shouldEncodeElementDefault(descriptor, 1) || isThreeDRequired != null)
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isThreeDRequired)
            if (shouldEncodeElementDefault(descriptor, 2) || numberOfInstallments != null)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), numberOfInstallments)

            endStructure(descriptor)
        }
    }
}
