/*
 * Hand-written kotlinx.serialization serializer for LocationEntityDto with seven optional,
 * nullable keys: two Long identifiers, name and localizationKey strings, latitude and longitude
 * doubles, and an isValidName flag. serialize emits fields in descriptor order and lets the format
 * decide whether nulls are written. deserialize loops over whatever keys the decoder reports and
 * stores each into a local. On DECODE_DONE it calls the LocationEntityDto constructor with a
 * presence mask and the seven values. The descriptor, the literal indices in both methods and
 * childSerializers all share one index scheme from 0 to 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationEntityDtoSerializer : GeneratedSerializer<LocationEntityDto> {
    /**
     * The count 7 must equal the addElement calls below. Adding a field means changing the count,
     * adding a new index in both methods, extending childSerializers and widening the mask, all
     * together.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.address.LocationEntityDto",
            this@LocationEntityDtoSerializer,
            7
        ) {
            init {
                addElement("addressEntityId", isOptional = true)
                addElement("addressEntityTypeId", isOptional = true)
                addElement("name", isOptional = true)
                addElement("localizationKey", isOptional = true)
                addElement("latitude", isOptional = true)
                addElement("longitude", isOptional = true)
                addElement("isValidName", isOptional = true)
            }
        }

    override fun serialize(encoder: Encoder, obj: LocationEntityDto) {
        // Because elementIndex++ sits in the left operand of ||, it runs for every field, null or
        // not, and stays equal to the literal index on the call that follows.
        var elementIndex = 0
        val output = encoder.beginStructure(descriptor)
        output.run {
            // Null elements are written only when the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.addressEntityId != null)
                encodeNullableSerializableElement(descriptor, 0, Long.serializer(), obj.addressEntityId)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.addressEntityTypeId != null)
                encodeNullableSerializableElement(descriptor, 1, Long.serializer(), obj.addressEntityTypeId)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.name != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.name)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.localizationKey != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.localizationKey)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.latitude != null)
                // Coordinates are written as Double values. With a format that omits defaults, an
                // entity lacking latitude simply has no latitude key.
                encodeNullableSerializableElement(descriptor, 4, Double.serializer(), obj.latitude)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.longitude != null)
                encodeNullableSerializableElement(descriptor, 5, Double.serializer(), obj.longitude)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.isValidName != null)
                encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), obj.isValidName)
        }
        output.endStructure(descriptor)
    }

    /**
     * Example: input {"name":"X","latitude":1.5} makes decodeElementIndex return 2, then 4, then
     * DECODE_DONE. The result has name X, latitude 1.5 and null for the other five fields.
     */
    override fun deserialize(decoder: Decoder): LocationEntityDto {
        var index: Int
        var addressEntityId: Long? = null
        var addressEntityTypeId: Long? = null
        var name: String? = null
        var localizationKey: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isValidName: Boolean? = null

        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Keys may come in any order and may repeat; a repeated key overwrites the earlier
            // value. Any index other than 0 to 6 or DECODE_DONE ends decoding with a
            // SerializationException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    addressEntityId =
                        input.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), addressEntityId)
                }
                1 -> {
                    addressEntityTypeId =
                        input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), addressEntityTypeId)
                }
                2 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
                }
                3 -> {
                    localizationKey =
                        input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), localizationKey)
                }
                4 -> {
                    latitude = input.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), latitude)
                }
                5 -> {
                    longitude = input.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), longitude)
                }
                6 -> {
                    isValidName =
                        input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), isValidName)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure must follow the loop, so the decoder finishes the structure before the
        // object is built.
        input.endStructure(descriptor)

        // The arguments are positional, so they must follow LocationEntityDto's constructor order.
        // Every bit of the mask is set: a key that was absent left its value null already.
        return LocationEntityDto(
            0b1111111,
            addressEntityId,
            addressEntityTypeId,
            name,
            localizationKey,
            latitude,
            longitude,
            isValidName
        )
    }

    /**
     * The order matches indices 0 to 6. The descriptor takes its element types from this array, so
     * a mismatch would give keys the wrong type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Boolean.serializer().nullable
    )

}
