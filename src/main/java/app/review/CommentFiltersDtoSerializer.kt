/*
 * Serializer for CommentFiltersDto that maps four elements, title, filterName, filterType and
 * filterItem, to indices 0 to 3. The descriptor, childSerializers, deserialize and serialize all
 * rely on that same index order, and filterItem's list serializer comes from slot 3 of
 * CommentFiltersDto.serializers. Decoding fills only the fields present in the input and leaves
 * the rest null. Encoding skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import kotlinx.serialization.KSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor


object CommentFiltersDtoSerializer : GeneratedSerializer<CommentFiltersDto> {
    override val descriptor: SerialDescriptor

    init {
        // Each element is added with isOptional set to true, so input without that key decodes to
        // null instead of failing with a missing-field error.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.commentSummary.CommentFiltersDto", this, 4)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("filterName", true)
        serialDescriptor.addElement("filterType", true)
        serialDescriptor.addElement("filterItem", true)
        descriptor = serialDescriptor
    }

    /**
     * Each child serializer is wrapped with nullable because every field is nullable; the array
     * order must match the element indices in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val commentFiltersDtoSerializerCompanion = CommentFiltersDto.serializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable,
            (commentFiltersDtoSerializerCompanion[3]!!.value as KSerializer<Any>).nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, keeps each in its own local, and
     * builds the DTO only after the structure ends.
     */
    override fun deserialize(decoder: Decoder): CommentFiltersDto {
        val descriptor = CommentFiltersDtoSerializer.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val commentFiltersDtoSerializerCompanion = CommentFiltersDto.serializers
        var list: List<*>? = null
        var str: String? = null
        var str2: String? = null
        var num: Int? = null
        var i = 0
        var decoding = true
        while (decoding) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no elements
            // remain; any index other than 0 to 3 raises UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw UnknownFieldException(index)
                            }
                            list = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, commentFiltersDtoSerializerCompanion[3]!!.value as DeserializationStrategy<List<*>?>, list) as List<*>?
                            i = i or 8
                        } else {
                            num = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), num) as Int?
                            i = i or 4
                        }
                    } else {
                        str2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), str2) as String?
                        i = i or 2
                    }
                } else {
                    str = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), str) as String?
                    i = i or 1
                }
            } else {
                decoding = false
            }
        }
        // endStructure must follow the loop so the decoder can finish reading the object before
        // the result is built.
        compositeDecoder.endStructure(descriptor)
        // Example: input with only title "Size" and filterType 2 yields CommentFiltersDto("Size",
        // null, 2, null); an empty object yields all nulls, the same as the defaults.
        return CommentFiltersDto(str, str2, num, list)
    }


    override fun serialize(encoder: Encoder, value: CommentFiltersDto) {
        val descriptor = CommentFiltersDtoSerializer.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val commentFiltersDtoSerializerCompanion = CommentFiltersDto.serializers
        // shouldEncodeElementDefault decides whether a field still at its default is written. Each
        // default is null, so a null field is written only when the format opts in, as Json does
        // with encodeDefaults, and a non-null field is always written. Example: title "A" with the
        // rest null writes only title under Json's default settings.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.filterName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.filterName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.filterType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.filterType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.filterItem != null) {
            // The slot-3 list serializer is cast to a nullable strategy so it accepts the nullable
            // filterItem.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, commentFiltersDtoSerializerCompanion[3]!!.value as SerializationStrategy<List<*>?>, value.filterItem)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
