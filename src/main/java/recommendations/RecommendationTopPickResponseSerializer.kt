/*
 * Encodes and decodes RecommendationTopPickResponse as two optional elements, with status at index
 * 0 and result at index 1. Decoding reads both and builds the response through its constructor,
 * which passes status on to BaseResponse. Encoding lets BaseResponse.writeSelf handle the status
 * side and writes result itself through RecommendationProductResultSerializer. The structure
 * mirrors CartSuggestionsResponseSerializer except for the payload element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object RecommendationTopPickResponseSerializer: GeneratedSerializer<RecommendationTopPickResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.RecommendationTopPickResponse", this, 2).apply {
            addElement("status", true)
            addElement("result", true)
        }

    /**
     * Index order must match the descriptor, and both serializers are nullable so explicit null
     * values decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            RecommendationProductResultSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RecommendationTopPickResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj0: ResponseStatus? = null
        var obj1: RecommendationProductResult? = null
        var readingEntries = true
        var index = 0
        // An input with only a result, for instance, leaves obj0 null, so the response is built
        // with status = null.
        while (readingEntries) {
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> readingEntries = false
                0 -> {
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, obj0)
                }
                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RecommendationProductResultSerializer, obj1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor requires status explicitly, so null is passed when the input had none.
        return RecommendationTopPickResponse(
            status = obj0,
            result = obj1,
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendationTopPickResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This call runs before result is written, with the same encoder and descriptor. Nothing
        // in this method writes index 0 directly.
        BaseResponse.writeSelf(value, compositeEncoder, descriptor)
        val obj = value.result
        // result is omitted when null unless the format requests default values.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RecommendationProductResultSerializer, obj)
        compositeEncoder.endStructure(descriptor)
    }
}
