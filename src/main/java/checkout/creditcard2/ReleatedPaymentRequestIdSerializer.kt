/*
 * Reads and writes ReleatedPaymentRequestId as a two-element structure: a nullable String key at
 * index 0 and a nullable Int value at index 1. deserialize loops over the element indices the
 * decoder reports and builds the object from the two values. serialize writes each value only when
 * it is non-null or when the encoder asks for defaults. The file-level Suppress lets the code use
 * declarations it could not otherwise see.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReleatedPaymentRequestIdSerializer : GeneratedSerializer<ReleatedPaymentRequestId> {
    /**
     * Both elements are optional, so input that lacks key or value still decodes, leaving that
     * property null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.creditcard.ReleatedPaymentRequestId", this, 2)
        .apply {
            addElement("key", true)
            addElement("value", true)
    }

    /**
     * Order must match the descriptor: String for key, then Int for value, both nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(String.serializer().nullable,
            intSerializer.nullable)
    }

    /**
     * Elements may arrive in either order; DECODE_DONE ends the loop, and any index other than 0
     * or 1 throws UnknownFieldException. Example: JSON {"value":7} gives key null and value 7.
     */
    override fun deserialize(decoder: Decoder): ReleatedPaymentRequestId {
        val descriptor = this.descriptor
        var input = decoder.beginStructure(descriptor)

        var key: String? = null
        var value: Int? = null

        var bitMask = 0x0
        var shouldDecode = true

        while(shouldDecode) {
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    key = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = String.serializer(),
                        previousValue = key
                    )
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    value = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = Int.serializer(),
                        previousValue = value
                    )
                    bitMask = bitMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // Only key and value are passed to the constructor.
        return ReleatedPaymentRequestId(
            key = key,
            value = value
        )
    }

    /**
     * The local is named idValue because the parameter is already called value.
     */
    override fun serialize(encoder: Encoder, value: ReleatedPaymentRequestId) {
        val idValue = value.value
        val key = value.key

        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)

        // Written when non-null or when the encoder wants defaults; with defaults skipped, a null
        // key leaves only value in the output.
        if(output.shouldEncodeElementDefault(descriptor, 0) || key != null) output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = key
        )
        if(output.shouldEncodeElementDefault(descriptor, 1) || idValue != null) output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = Int.serializer(),
            value = idValue
        )

        output.endStructure(descriptor)
    }
}
