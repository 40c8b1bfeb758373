/*
 * Converts HomePage to and from a structure of nine nullable elements that all default to null.
 * deserialize collects each element into a local chosen by its descriptor index and builds the
 * HomePage once DECODE_DONE arrives; serialize writes an element only when it is non-null or the
 * format asks for defaults. Both methods address elements purely by index, so the indices in the
 * when branches and in serialize must stay in step with the element order in descriptor.
 */
package app.precheckout.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = HomePage::class)
object HomePageSerializer : KSerializer<HomePage> {

    /**
     * Element order fixes the indices used in deserialize and serialize, and element names are the
     * keys on the wire. Reordering or renaming an element here changes both directions.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.HomePage") {
            element<Long?>("id", isOptional = true)
            element<Int?>("displayOrder", isOptional = true)
            element<String?>("name", isOptional = true)
            element<String?>("viewKey", isOptional = true)
            element<Long?>("statusTypeId", isOptional = true)
            element<Long?>("platformId", isOptional = true)
            element<Long?>("superAppId", isOptional = true)
            element<Boolean?>("isDefault", isOptional = true)
            element<Boolean?>("isHighlighted", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): HomePage {
        // Every local starts at null, which equals the constructor default, so an element missing
        // from the input leaves that property null and no presence tracking is needed.
        var id: Long? = null
        var displayOrder: Int? = null
        var viewKey: String? = null
        var name: String? = null
        var statusTypeId: Long? = null
        var platformId: Long? = null
        var superAppId: Long? = null
        var isDefault: Boolean? = null
        var isHighlighted: Boolean? = null

        val composite = decoder.beginStructure(descriptor)
        loopLabel@ while (true) {
            // Indices come from matching input keys against the descriptor's element names; a key
            // repeated in the input is decoded again and the later value replaces the earlier one.
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                // The current value is passed as the previous value, which only composite types
                // would use; for these numbers, strings and booleans the decoded value, or null
                // for an explicit null, simply replaces it.
                0 -> id = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Long.serializer(),
                    id
                )

                1 -> displayOrder = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Int.serializer(),
                    displayOrder
                )

                2 -> name = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    name
                )

                3 -> viewKey = composite.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    viewKey
                )

                4 -> statusTypeId = composite.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    Long.serializer(),
                    statusTypeId
                )

                5 -> platformId = composite.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    Long.serializer(),
                    platformId
                )

                6 -> superAppId = composite.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    Long.serializer(),
                    superAppId
                )

                7 -> isDefault = composite.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    Boolean.serializer(),
                    isDefault
                )

                8 -> isHighlighted = composite.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    Boolean.serializer(),
                    isHighlighted
                )

                // DECODE_DONE ends the loop; any other index outside 0 to 8 has no element in
                // descriptor, and decoding stops with a SerializationException.
                DECODE_DONE -> break@loopLabel
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        // endStructure must follow the loop so the decoder consumes the end of the structure
        // before the object is returned.
        composite.endStructure(descriptor)
        // Named arguments send each local to its own property even though name and viewKey are
        // declared in a different order above.
        return HomePage(
            id = id,
            displayOrder = displayOrder,
            name = name,
            viewKey = viewKey,
            statusTypeId = statusTypeId,
            platformId = platformId,
            superAppId = superAppId,
            isDefault = isDefault,
            isHighlighted = isHighlighted
        )
    }

    override fun serialize(encoder: Encoder, obj: HomePage) {
        with(obj) {
            // Every element write must fall between beginStructure and endStructure on this same
            // output.
            val output = encoder.beginStructure(descriptor)
            // Each element follows one rule: with defaults off, HomePage(id = 5) writes only id;
            // with a format that encodes defaults, such as Json with encodeDefaults, all nine are
            // written and the null ones go out as explicit nulls. The format is asked per index,
            // so it may decide element by element.
            if (output.shouldEncodeElementDefault(descriptor, 0) || id != null) {
                output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), id)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || displayOrder != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    Int.serializer(),
                    displayOrder
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || name != null) {
                output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || viewKey != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    viewKey
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || statusTypeId != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    4,
                    Long.serializer(),
                    statusTypeId
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || platformId != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    5,
                    Long.serializer(),
                    platformId
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || superAppId != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    6,
                    Long.serializer(),
                    superAppId
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || isDefault != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    7,
                    Boolean.serializer(),
                    isDefault
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || isHighlighted != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    8,
                    Boolean.serializer(),
                    isHighlighted
                )
            }
            // Closing the structure after all nine checks still produces an object when nothing
            // was written, so HomePage() encodes as an empty structure.
            output.endStructure(descriptor)
        }
    }
}
