/*
 * Converts InsertPersonalFilterRequest as eight optional, nullable elements with indices 0 to 7.
 * The two list elements, 1 and 2, use the lazily built serializers in slots 1 and 2 of
 * InsertPersonalFilterRequest.serializers, and the other elements use built-in string, boolean and
 * long serializers. Decoding loops over the element indices the decoder reports until DECODE_DONE,
 * and anything absent stays null. Encoding skips null elements unless the encoder asks for
 * defaults. The descriptor, childSerializers(), and both index switches must keep the same element
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object InsertPersonalFilterRequestSerializer : GeneratedSerializer<InsertPersonalFilterRequest> {
    // Element descriptors are taken from childSerializers(), index by index
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.user.data.model.beltatia.InsertPersonalFilterRequest") {
            // childSerializers() is called during descriptor construction, so slots 1 and 2 of the
            // shared array are forced here at the latest.
            val children = childSerializers()
            // Every element is optional, so a request body with none of these keys decodes to an
            // instance whose properties are all null.
            element("personalFilterName", children[0].descriptor, isOptional = true)
            element("personalFilterKeys", children[1].descriptor, isOptional = true)
            element("filters", children[2].descriptor, isOptional = true)
            element("searchText", children[3].descriptor, isOptional = true)
            element("imageUrl", children[4].descriptor, isOptional = true)
            element("isOutlet", children[5].descriptor, isOptional = true)
            element("treeId", children[6].descriptor, isOptional = true)
            element("urlPath", children[7].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! on slots 1 and 2 relies on both entries being non-null. Casting to
        // KSerializer<Any> is needed only so that nullable can be applied.
        val serializers = InsertPersonalFilterRequest.serializers
        val string = String.serializer()
        // Index order: 0 name, 1 keys, 2 filters, 3 search text, 4 image URL, 5 outlet flag, 6
        // tree id, 7 URL path.
        return arrayOf(
            string.nullable,
            (serializers[1]!!.value as KSerializer<Any>).nullable,
            (serializers[2]!!.value as KSerializer<Any>).nullable,
            string.nullable,
            string.nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            string.nullable
        )
    }

    override fun deserialize(decoder: Decoder): InsertPersonalFilterRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The shared array is read once, and each list case below takes its lazy value from it.
        val serializers = InsertPersonalFilterRequest.serializers
        var personalFilterName: String? = null
        var personalFilterKeys: List<String>? = null
        var filters: List<FilterItem>? = null
        var searchText: String? = null
        var imageUrl: String? = null
        var isOutlet: Boolean? = null
        var treeId: Long? = null
        var urlPath: String? = null
        // isOptional is only the loop flag. It becomes false on DECODE_DONE.
        var isOptional = true
        while (isOptional) {
            // Indices come in input order. One outside 0 to 7 throws UnknownFieldException, so
            // input with an extra key fails unless the decoder filters it out before this point.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> isOptional = false
                // The current value is passed as the previous value, so a repeated key is decoded
                // again against what was read before.
                0 -> personalFilterName = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    personalFilterName
                )
                // Element 1 is decoded as List<String> and element 2 as a list of filter items,
                // through the lazily built serializers in slots 1 and 2.
                1 -> personalFilterKeys = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    serializers[1]!!.value as KSerializer<List<String>>,
                    personalFilterKeys
                )
                2 -> filters = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    serializers[2]!!.value as KSerializer<List<FilterItem>>,
                    filters
                )
                3 -> searchText = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    searchText
                )
                4 -> imageUrl = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    imageUrl
                )
                // A boolean is read as nullable, so an explicit null, true and false each decode
                // as distinct values.
                5 -> isOutlet = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    Boolean.serializer(),
                    isOutlet
                )
                6 -> treeId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    Long.serializer(),
                    treeId
                )
                7 -> urlPath = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    String.serializer(),
                    urlPath
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before construction so that the decoder has consumed all input
        // of this object.
        compositeDecoder.endStructure(descriptor)
        // Arguments are passed by position in element index order, so this call must keep the same
        // order as the descriptor.
        return InsertPersonalFilterRequest(
            personalFilterName,
            personalFilterKeys,
            filters,
            searchText,
            imageUrl,
            isOutlet,
            treeId,
            urlPath
        )
    }

    override fun serialize(encoder: Encoder, value: InsertPersonalFilterRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = InsertPersonalFilterRequest.serializers
        // Each element below follows one rule: it is written if it is non-null, or if
        // shouldEncodeElementDefault returns true, in which case a null is written explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.personalFilterName != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.personalFilterName
            )
        }
        // The list serializer comes from the same slot used for decoding, so encoding and decoding
        // of keys stay symmetric.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.personalFilterKeys != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1]!!.value as KSerializer<List<String>>,
                value.personalFilterKeys
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.filters != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                serializers[2]!!.value as KSerializer<List<FilterItem>>,
                value.filters
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.searchText != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.searchText
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.imageUrl != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.imageUrl
            )
        }
        // Only null counts as absent. With defaults off, isOutlet false is still written, while a
        // null treeId is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.isOutlet != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                Boolean.serializer(),
                value.isOutlet
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.treeId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                Long.serializer(),
                value.treeId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.urlPath != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.urlPath
            )
        }
        // Must follow every element write so that the encoder can close the object it opened with
        // beginStructure.
        compositeEncoder.endStructure(descriptor)
    }
}
