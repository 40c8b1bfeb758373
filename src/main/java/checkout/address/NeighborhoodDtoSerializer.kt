/*
 * Maps NeighborhoodDto to and from kotlinx.serialization formats through a four-element
 * descriptor: two Long ids, a name and a selection flag. deserialize reads elements in the order
 * the decoder yields them into null-initialised locals. It builds the object with named arguments
 * once DECODE_DONE ends the loop. serialize writes the elements back in index order. Every element
 * is nullable and optional. The descriptor order, childSerializers, the when branches and the
 * encode calls must all keep the same indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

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

object NeighborhoodDtoSerializer : GeneratedSerializer<NeighborhoodDto> {
    /**
     * streetId is index 0 and id is index 1. Reordering these calls shifts every branch and encode
     * call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.address.NeighborhoodDto", this, 4
    ).apply {
        addElement("streetId", true)
        addElement("id", true)
        addElement("name", true)
        addElement("selected", true)
    }

    /**
     * The index order is streetId, id, name, selected, each wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable)

    override fun deserialize(decoder: Decoder): NeighborhoodDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var selected: Boolean? = null
        var name: String? = null
        var id: Long? = null
        var streetId: Long? = null
        // Bit i records that element i was read. For example, id and name present give 2 or 4 = 6.
        var seenMask = 0
        var mainLoop = true
        while (mainLoop) {
            // Returns element indices until DECODE_DONE. Anything outside 0..3 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> mainLoop = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated element is
                    // decoded against what was read earlier.
                    streetId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, streetId)
                    seenMask = seenMask or 1
                }

                1 -> {
                    id = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, id)
                    seenMask = seenMask or 2
                }

                2 -> {
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
                    seenMask = seenMask or 4
                }

                3 -> {
                    selected = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, selected)
                    seenMask = seenMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is returned.
        compositeDecoder.endStructure(descriptor)
        // Elements that were absent stay null, because every local starts at null.
        return NeighborhoodDto(
            streetId = streetId,
            id = id,
            name = name,
            selected = selected
        )
    }

    override fun serialize(encoder: Encoder, value: NeighborhoodDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each null property is skipped unless shouldEncodeElementDefault(descriptor, 0) is true. Non-null values are always
        // written, in index order.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.streetId != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, LongSerializer, value.streetId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.id != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 1, LongSerializer, value.id
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.name != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 2, StringSerializer, value.name
        )
        // A selected value of false is non-null, so it is always written. Only null can be
        // skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.selected != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 3, BooleanSerializer, value.selected
        )
        // Closes the structure opened at the start, after all four conditional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
