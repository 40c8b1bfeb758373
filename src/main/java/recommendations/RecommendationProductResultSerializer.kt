/*
 * Encodes and decodes RecommendationProductResult as four optional elements: count, items,
 * widgetTitle and recommendationInfoModel at indices 0 to 3. The items element gets its serializer
 * from slot 1 of RecommendationProductResult.serializers, and the nested model goes through
 * RecommendationInfoModelSerializer. The other two use the built-in Int and String serializers.
 * childSerializers, deserialize and serialize must agree on these indices, because each matches
 * elements by number rather than by name. Missing input elements decode to null, and null fields
 * are left out when encoding unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import product.dto.ProductDto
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
object RecommendationProductResultSerializer: GeneratedSerializer<RecommendationProductResult> {
    /**
     * Every element is declared optional. For example, an input carrying only count decodes to a
     * result with that count and the other three fields null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.RecommendationProductResult", this, 4).apply {
            addElement("count", true)
            addElement("items", true)
            addElement("widgetTitle", true)
            addElement("recommendationInfoModel", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            (RecommendationProductResult.serializers[1]!!.value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            RecommendationInfoModelSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RecommendationProductResult {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj0: Int? = null
        var obj1: List<ProductDto?>? = null
        var obj2: String? = null
        var obj3: RecommendationInfoModel? = null
        var readingEntries = true
        var index = 0
        while (readingEntries) {
            // Elements are accepted in whatever order the decoder reports them. An index outside 0
            // to 3 throws UnknownFieldException with that index.
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> readingEntries = false
                0 -> {
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), obj0)
                }
                1 -> {
                    // The cast fixes the decoded type to List<ProductDto?>?, so entries inside the
                    // list may themselves be null.
                    obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RecommendationProductResult.serializers[1]!!.value as DeserializationStrategy<List<ProductDto?>?>, obj1)
                }
                2 -> {
                    obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), obj2)
                }
                3 -> {
                    obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, RecommendationInfoModelSerializer, obj3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return RecommendationProductResult(
            count = obj0,
            items = obj1,
            widgetTitle = obj2,
            recommendationInfoModel = obj3,
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendationProductResult) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Fields are read from last to first, but the writes below go in index order 0 to 3,
        // matching the descriptor.
        val obj = value.recommendationInfoModel
        val obj2 = value.widgetTitle
        val obj3 = value.items
        val obj4 = value.count
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj4 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), obj4)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj3 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RecommendationProductResult.serializers[1]!!.value as SerializationStrategy<List<*>?>, obj3)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj2 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj2)
        // recommendationInfoModel is written through RecommendationInfoModelSerializer only when
        // it is non-null or when the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, RecommendationInfoModelSerializer, obj)
        compositeEncoder.endStructure(descriptor)
    }
}
