/*
 * Reads and writes MaterialQuickFilterDto through the kotlinx.serialization encoder and decoder
 * API. The init block fixes a descriptor of three optional elements. childSerializers, deserialize
 * and serialize all address the flag and the two ids by the positions 0, 1 and 2 that it assigns.
 * Reading accepts the fields in any order and records which ones arrived in a bit mask. Writing
 * leaves out null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MaterialQuickFilterDtoSerializer : GeneratedSerializer<MaterialQuickFilterDto> {
    /**
     * Element names here are the serialized keys, and the count of three given to the descriptor
     * must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.MaterialQuickFilterDto", this, 3)
        serialDesc.addElement("isActiveMaterialQuickFilter", true)
        serialDesc.addElement("propertyId", true)
        serialDesc.addElement("propertyValueId", true)
        descriptor = serialDesc
    }

    /**
     * Entry i must serve descriptor element i; each entry is nullable because each property
     * accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(BooleanSerializer.nullable, LongSerializer.nullable, LongSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MaterialQuickFilterDto {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var hasMore = true
        // Bit i is set when element i is read, so input with only isActiveMaterialQuickFilter and
        // propertyValueId gives 1 or 4 = 5.
        var seenMask = 0
        var isActiveMaterialQuickFilter: Boolean? = null
        var propertyId: Long? = null
        var propertyValueId: Long? = null
        while (hasMore) {
            // An index of -1 ends the loop; any index outside 0..2 raises UnknownFieldException.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The nullable decode call handles a null in the input, so the plain Boolean
                    // serializer is passed; the current local is given as the previous value when
                    // a key repeats.
                    isActiveMaterialQuickFilter = beginStructure.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isActiveMaterialQuickFilter)
                    seenMask = seenMask or 1
                } else if (decodeElementIndex == 1) {
                    propertyId = beginStructure.decodeNullableSerializableElement(descriptor, 1, LongSerializer, propertyId)
                    seenMask = seenMask or 2
                } else if (decodeElementIndex == 2) {
                    propertyValueId = beginStructure.decodeNullableSerializableElement(descriptor, 2, LongSerializer, propertyValueId)
                    seenMask = seenMask or 4
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                hasMore = false
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask lets the constructor give absent properties their defaults while keeping values
        // that were read, even null ones.
        return MaterialQuickFilterDto(seenMask, isActiveMaterialQuickFilter, propertyId, propertyValueId)
    }

    override fun serialize(encoder: Encoder, value: MaterialQuickFilterDto) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null property is omitted unless the format encodes defaults, so false or 0 is written
        // but null is not.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.isActiveMaterialQuickFilter != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isActiveMaterialQuickFilter)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.propertyId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.propertyId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.propertyValueId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.propertyValueId)
        }
        beginStructure.endStructure(descriptor)
    }
}
