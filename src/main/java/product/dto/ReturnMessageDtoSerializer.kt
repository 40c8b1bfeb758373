/*
 * Converts ReturnMessageDto to and from any kotlinx format as an object with two optional nullable
 * strings, title and description. Visibility errors are suppressed so the object can implement the
 * library-internal GeneratedSerializer. Every method addresses title as index 0 and description as
 * index 1, which is the order set by the descriptor. Decoding gathers both values before
 * constructing the DTO. Encoding omits null values unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ReturnMessageDtoSerializer : GeneratedSerializer<ReturnMessageDto> {
    override val descriptor: SerialDescriptor
    
    init {
        val serialDescriptor = buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.ReturnMessageDto") {
            element("title", String.serializer().nullable.descriptor, isOptional = true)
            element("description", String.serializer().nullable.descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    
    /**
     * The order matches the descriptor: the title serializer first, then the description
     * serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable)
    
    public override fun deserialize(decoder: Decoder): ReturnMessageDto {
        val beginStructure = decoder.beginStructure(descriptor)
        var title: String? = null
        var description: String? = null
        var reading = true
        while (reading) {
            // Missing keys leave their variable null. The else branch throws for any index beyond
            // the two declared elements.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> title = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                1 -> description = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure before returning lets the format finish reading the object.
        beginStructure.endStructure(descriptor)
        return ReturnMessageDto(title, description)
    }
    
    public override fun serialize(encoder: Encoder, returnMessageDto: ReturnMessageDto) {
        val title = returnMessageDto.title
        val description = returnMessageDto.description
        encoder.beginStructure(descriptor).apply {
            // Example: a message with title set and description null encodes as title alone under
            // a format that skips defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || title != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || description != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
            }
            endStructure(descriptor)
        }
    }
}
