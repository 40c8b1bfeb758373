/*
 * Converts CityDto to and from any kotlinx.serialization format through a four-element descriptor.
 * The descriptor fixes each element's wire key and index. childSerializers lists the matching
 * element serializers in the same index order, and deserialize and serialize both address elements
 * by those indices, so all three must change together. Decoding collects values into locals plus a
 * bitmask of the keys it saw, then builds the object in one constructor call. Encoding writes only
 * non-null values unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("NAME_SHADOWING")
public object CityDtoSerializer : GeneratedSerializer<CityDto> {
    /**
     * All four elements are marked optional, so a payload missing any key still decodes; the wire
     * key for the recordId property is id.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.CityDto", this, 4).apply {
        addElement("id", true)
        addElement("cityId", true)
        addElement("name", true)
        addElement("selected", true)
    }

    /**
     * Every element is nullable, matching the nullable decode and encode calls below, so a JSON
     * null is accepted for any key.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): CityDto {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var status = 0
        var recordId: Long? = null
        var cityId: Long? = null
        var name: String? = null
        var selected: Boolean? = null
        var decoding = 1
        // Elements may arrive in any order; the loop ends when decodeElementIndex returns -1, and
        // an index outside 0..3 throws UnknownFieldException.
        while (decoding != 0) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = 0
                0 -> {
                    recordId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), recordId)
                    // Each element sets its own bit, 1 shl index; a payload with only id and name
                    // yields 1 or 4 = 5, and a key present with null still sets its bit.
                    status = status or 1
                }

                1 -> {
                    cityId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), cityId)
                    status = status or 2
                }

                2 -> {
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
                    status = status or 4
                }

                3 -> {
                    selected = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), selected)
                    status = status or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor takes selected ahead of the ids, unlike descriptor order, so arguments
        // are matched by position to its parameters and must be kept in that order.
        return CityDto(status, selected, recordId, cityId, name)
    }

    override fun serialize(encoder: Encoder, value: CityDto) {
        val selected = value.selected
        val name = value.name
        val cityId = value.cityId
        val recordId = value.recordId
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null values are skipped unless the encoder requests defaults; with Json encodeDefaults
        // off, a CityDto holding only recordId 7 becomes {"id":7}.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || recordId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), recordId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || cityId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), cityId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || selected != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), selected)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
