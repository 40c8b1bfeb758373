/*
 * Converts OrderContractsItemDto to and from kotlinx.serialization formats as two optional,
 * nullable elements: an Int type at index 0 and a String title at index 1. Decoding loops until
 * the format signals the end, keeps the last value read for each index and leaves absent ones
 * null. Encoding writes only non-null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderContractsItemDtoSerializer : GeneratedSerializer<OrderContractsItemDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.orderdetail.OrderContractsItemDto",
        this,
        2
    ).apply {
        // Both elements are optional, so input with neither key decodes to an item whose type and
        // title are both null.
        addElement("type", true)
        addElement("title", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): OrderContractsItemDto {
        val composite = decoder.beginStructure(descriptor)
        // Reading both elements leaves the mask at 0x1 or 0x2, which is 0x3.
        var bitMask = 0
        var type: Int? = null
        var title: String? = null
        var decodeElementIndex = 1

        while (decodeElementIndex != 0) {
            // Any index other than -1, 0 or 1 throws UnknownFieldException, so the descriptor and
            // this when must list the same elements.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = 0

                0 -> {
                    type = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        type
                    )
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    title = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        title
                    )
                    bitMask = bitMask or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure only after the end signal.
        composite.endStructure(descriptor)

        return OrderContractsItemDto(
            type = type,
            title = title
        )
    }

    override fun serialize(encoder: Encoder, value: OrderContractsItemDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        val type = value.type
        val title = value.title

        // A type of 0 is still written, because only null counts as skippable here.
        if (output.shouldEncodeElementDefault(descriptor, 0) || type != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, type)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || title != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
        }

        output.endStructure(descriptor)
    }
}
