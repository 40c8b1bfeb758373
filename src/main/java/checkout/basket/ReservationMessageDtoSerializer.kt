/*
 * Converts ReservationMessageDto to and from kotlinx.serialization formats using two nullable
 * string elements: message at index 0 and label at index 1. The descriptor built in init names
 * both and marks them optional. Serialize writes each one only when it is non-null or when the
 * encoder wants defaults. Deserialize collects them in any order until the decoder signals the
 * end, then calls the two-argument constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReservationMessageDtoSerializer :
    GeneratedSerializer<ReservationMessageDto> {
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: ReservationMessageDto) {
        val label = value.label
        val message = value.message
        val descriptor = this.descriptor
        val it = encoder.beginStructure(descriptor)
        // With defaults off, a value whose message is "Held" and whose label is null encodes only
        // message.
        if (it.shouldEncodeElementDefault(descriptor, 0) || message != null) {
            it.encodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
        }
        if (it.shouldEncodeElementDefault(descriptor, 1) || label != null) {
            it.encodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
        }
        it.endStructure(descriptor)
    }

    /**
     * Same order as the descriptor elements, which take their descriptors from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReservationMessageDto {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var message: String? = null
        var label: String? = null
        var decoding = true

        while (decoding) {
            // -1 ends the loop; an empty object yields -1 at once and returns a DTO with both
            // fields null.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    message = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        message
                    )
                }

                1 -> {
                    label = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        label
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The arguments are positional: message first, then label, matching the constructor order
        // this relies on.
        return ReservationMessageDto(message, label)
    }

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ReservationMessageDto",
                this as GeneratedSerializer<out Any?>, 2)
        // These names must match the input keys; index 0 is message and 1 is label.
        serialDescriptor.addElement("message", true)
        serialDescriptor.addElement("label", true)
        descriptor = serialDescriptor
    }
}
