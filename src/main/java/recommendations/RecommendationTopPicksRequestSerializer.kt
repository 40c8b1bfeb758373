/*
 * Encodes and decodes RecommendationTopPicksRequest as four optional elements: sortType,
 * optionIds, useRanker and abTestGroup at indices 0 to 3. The optionIds element uses the
 * serializer stored in slot 1 of RecommendationTopPicksRequest.serializers, read with !!, so that
 * slot must be set. The other three use the built-in Int, Boolean and String serializers. The
 * three methods share these indices, so any change to the descriptor has to be repeated in
 * childSerializers, deserialize and serialize. Absent input elements become null, and null fields
 * are skipped when encoding unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object RecommendationTopPicksRequestSerializer: GeneratedSerializer<RecommendationTopPicksRequest> {

    /**
     * The element names here are the keys a format such as JSON reads and writes, so renaming one
     * changes the wire form.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.RecommendationTopPicksRequest", this, 4).apply {
            addElement("sortType", true)
            addElement("optionIds", true)
            addElement("useRanker", true)
            addElement("abTestGroup", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            (RecommendationTopPicksRequest.serializers[1]!!.value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RecommendationTopPicksRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj0: Int? = null
        // This is held as List<*>? because the stored serializer is only cast to a star-projected
        // list type. It is cast to List<Long>? when the request is built.
        var obj1: List<*>? = null
        var obj2: Boolean? = null
        var obj3: String? = null
        var readingEntries = true
        var index = 0
        while (readingEntries) {
            // The loop runs until DECODE_DONE, and any index outside 0 to 3 throws
            // UnknownFieldException with that index.
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> readingEntries = false
                0 -> {
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), obj0)
                }
                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RecommendationTopPicksRequest.serializers[1]!!.value as DeserializationStrategy<List<*>?>, obj1)
                }
                2 -> {
                    obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), obj2)
                }
                3 -> {
                    obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), obj3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return RecommendationTopPicksRequest(
            sortType = obj0,
            optionIds = obj1 as List<Long>?,
            useRanker = obj2,
            abTestGroup = obj3
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendationTopPicksRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val obj = value.abTestGroup
        val obj2 = value.useRanker
        val obj3 = value.optionIds
        val obj4 = value.sortType
        // Example: a request whose sortType is 1 and whose other fields are null encodes as
        // {"sortType":1} under JSON's default settings.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj4 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), obj4)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj3 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RecommendationTopPicksRequest.serializers[1]!!.value as SerializationStrategy<List<*>?>, obj3)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj2 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), obj2)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj)
        compositeEncoder.endStructure(descriptor)
    }
}
