/*
 * Encodes and decodes CartSuggestionsResponse as a two-element structure, with status at index 0
 * and cartSuggestions at index 1, both optional and nullable. Decoding collects both elements and
 * passes them to the constructor. Encoding hands the status side to BaseResponse.writeSelf and
 * writes only cartSuggestions itself. The nested CartSuggestions value goes through
 * CartSuggestionsSerializer, so this serializer only frames the outer object.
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
object CartSuggestionsResponseSerializer: GeneratedSerializer<CartSuggestionsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.CartSuggestionsResponse", this, 2).apply {
            addElement("status", true)
            addElement("cartSuggestions", true)
        }

    /**
     * Order must match the descriptor: ResponseStatusSerializer for index 0 and
     * CartSuggestionsSerializer for index 1, each made nullable so an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            CartSuggestionsSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CartSuggestionsResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj0: ResponseStatus? = null
        var obj1: CartSuggestions? = null
        var readingEntries = true
        var index = 0
        // The loop ends at DECODE_DONE. Absent elements stay null, and an index other than 0 or 1
        // throws UnknownFieldException carrying that index.
        while (readingEntries) {
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> readingEntries = false
                0 -> {
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, obj0)
                }
                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, CartSuggestionsSerializer, obj1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return CartSuggestionsResponse(
            status = obj0,
            cartSuggestions = obj1,
        )
    }

    override fun serialize(encoder: Encoder, value: CartSuggestionsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // BaseResponse.writeSelf runs with the same encoder and descriptor before element 1 is
        // written. This method writes no index 0 element itself, so status output depends on that
        // call.
        BaseResponse.writeSelf(value, compositeEncoder, descriptor)
        val obj = value.cartSuggestions
        // cartSuggestions is skipped when null unless the format asks for default values to be
        // encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, CartSuggestionsSerializer, obj)
        compositeEncoder.endStructure(descriptor)
    }
}
