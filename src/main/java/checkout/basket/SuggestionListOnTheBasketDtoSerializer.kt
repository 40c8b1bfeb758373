/*
 * Converts SuggestionListOnTheBasketDto to and from a kotlinx.serialization structure of four
 * optional elements: message, sellerId, type and bgColor. The descriptor fixes their names and
 * indices 0 to 3, and childSerializers lists the matching nullable types. deserialize fills locals
 * from whatever indices the decoder reports and builds the object at the end, while serialize
 * writes each element by index. All element types are built-in, so no companion lookup is needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SuggestionListOnTheBasketDtoSerializer : GeneratedSerializer<SuggestionListOnTheBasketDto> {
    /**
     * The true flags make every element optional and the element types come from
     * childSerializers(), so renaming or reordering here must be mirrored there and in both loops.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.SuggestionListOnTheBasketDto", this, 4).also {
            it.addElement("message", true)
            it.addElement("sellerId", true)
            it.addElement("type", true)
            it.addElement("bgColor", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1, sellerId, is a nullable Long; the rest are nullable Strings.
        return arrayOf(String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SuggestionListOnTheBasketDto {
        var message: String? = null
        var sellerId: Long? = null
        var type: String? = null
        var bgColor: String? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                // E.g. keys bgColor then message give 3, then 0, then DECODE_DONE; any index above
                // 3 throws SerializationException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> message = decodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
                    1 -> sellerId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), sellerId)
                    2 -> type = decodeNullableSerializableElement(descriptor, 2, String.serializer(), type)
                    3 -> bgColor = decodeNullableSerializableElement(descriptor, 3, String.serializer(), bgColor)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // Keys absent from input leave their property null.
        return SuggestionListOnTheBasketDto(message, sellerId, type, bgColor)
    }

    /**
     * With defaults off, a value holding only sellerId writes that one element; with them on, all
     * four appear with explicit nulls.
     */
    override fun serialize(encoder: Encoder, value: SuggestionListOnTheBasketDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.message)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.sellerId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.sellerId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bgColor)
        }
        // Ends the structure after all four checks; for JSON this emits the closing brace, so it
        // must come last.
        output.endStructure(descriptor)
    }
}
