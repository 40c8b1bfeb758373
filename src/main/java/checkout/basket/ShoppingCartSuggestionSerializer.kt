/*
 * Reads and writes ShoppingCartSuggestionDto as four optional elements: a message, a seller id, a
 * type and a parameters map. The descriptor fixes names and indices, and childSerializers, the
 * decoding loop and the encoding checks all follow them. Decoding collects each element into a
 * local and marks it in a bit mask, which is handed to the constructor ahead of the values.
 * Encoding leaves out null fields unless the format encodes defaults. The parameters element is
 * the one whose serializer comes from the DTO's serializers table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShoppingCartSuggestionSerializer : GeneratedSerializer<ShoppingCartSuggestionDto> {
    /**
     * The four element positions must stay in step with the constructor argument order used in
     * deserialize and with the indices used in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ShoppingCartSuggestion", this, 4).apply {
            addElement("message", true)
            addElement("sellerId", true)
            addElement("type", true)
            addElement("parameters", true)
        }
    /**
     * Index 3 takes its map serializer from ShoppingCartSuggestionDto.serializers through .value,
     * so its key and value types follow that table.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            (ShoppingCartSuggestionDto.serializers[3]?.value as KSerializer<Any>).nullable)
    override fun deserialize(decoder: Decoder): ShoppingCartSuggestionDto {
        val serialDesc = descriptor
        val string = decoder.beginStructure(serialDesc)
        val k0 = ShoppingCartSuggestionDto.serializers
        // Each element read sets bit 1 shl index: message plus parameters gives 1 or 8 = 9, and
        // all four give 15.
        var seenMask = 0
        var localValue0: String? = null
        var localValue1: Long? = null
        var localValue2: String? = null
        var localValue3: HashMap<*, *>? = null
        var nextIndex = true
        while (nextIndex) {
            val index = string.decodeElementIndex(serialDesc)
            // Stops on -1; any index above 3 raises UnknownFieldException.
            when (index) {
                -1 -> nextIndex = false
                0 -> {
                    localValue0 = string.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), localValue0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    localValue1 = string.decodeNullableSerializableElement(serialDesc, 1, Long.serializer(), localValue1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    localValue2 = string.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), localValue2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    // parameters is decoded with the deserializer at position 3 of the table, cast
                    // to a HashMap strategy.
                    localValue3 = string.decodeNullableSerializableElement(serialDesc, 3, k0.get(3)?.value as DeserializationStrategy<HashMap<*, *>>, localValue3)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        string.endStructure(serialDesc)
        // seenMask comes first, then the four values in descriptor order.
        return ShoppingCartSuggestionDto(seenMask, localValue0, localValue1, localValue2, localValue3)
    }
    override fun serialize(encoder: Encoder, value: ShoppingCartSuggestionDto) {
        val serialDesc = descriptor
        val dataToSave0 = value.message
        val dataToSave1 = value.sellerId
        val dataToSave2 = value.type
        val dataToSave3 = value.parameters
        val output = encoder.beginStructure(serialDesc)
        val k0 = ShoppingCartSuggestionDto.serializers
        when {
            output.shouldEncodeElementDefault(serialDesc, 0) || dataToSave0 != null ->
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), dataToSave0)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 1) || dataToSave1 != null ->
                output.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), dataToSave1)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 2) || dataToSave2 != null ->
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), dataToSave2)
        }
        when {
            // A null parameters map is omitted unless defaults are encoded; a non-null map, even
            // an empty one, is written.
            output.shouldEncodeElementDefault(serialDesc, 3) || dataToSave3 != null ->
                output.encodeNullableSerializableElement(serialDesc, 3, k0.get(3)?.value as SerializationStrategy<HashMap<*, *>>, dataToSave3)
        }
        output.endStructure(serialDesc)
    }
}
