/*
 * Converts OptionCareInstructionsDto to and from any kotlinx format as an object with two optional
 * nullable strings. The file suppresses visibility errors so it can implement the library-internal
 * GeneratedSerializer. The descriptor fixes the element indices, symbolDefinition at 0 and
 * mediaPath at 1, and childSerializers, deserialize and serialize all rely on that same order.
 * Decoding collects values into locals before building the DTO. Encoding skips null fields unless
 * the format asks for defaults.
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
object OptionCareInstructionsDtoSerializer : GeneratedSerializer<OptionCareInstructionsDto> {
    override val descriptor: SerialDescriptor
    
    init {
        // Both elements are optional, so input missing either key still decodes, leaving that
        // field null.
        val serialDescriptor = buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.OptionCareInstructionsDto") {
            element("symbolDefinition", String.serializer().nullable.descriptor, isOptional = true)
            element("mediaPath", String.serializer().nullable.descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable)
    
    public override fun deserialize(decoder: Decoder): OptionCareInstructionsDto {
        val beginStructure = decoder.beginStructure(descriptor)
        var symbolDefinition: String? = null
        var mediaPath: String? = null
        var reading = true
        while (reading) {
            // Keys may arrive in any order until DECODE_DONE; a repeated key reassigns its
            // variable, so the later value is kept.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> symbolDefinition = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), symbolDefinition)
                1 -> mediaPath = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), mediaPath)
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        return OptionCareInstructionsDto(symbolDefinition, mediaPath)
    }
    
    public override fun serialize(encoder: Encoder, optionCareInstructionsDto: OptionCareInstructionsDto) {
        val symbolDefinition = optionCareInstructionsDto.symbolDefinition
        val mediaPath = optionCareInstructionsDto.mediaPath
        encoder.beginStructure(descriptor).apply {
            // Example: if the format does not encode defaults, a DTO with symbolDefinition null
            // and mediaPath set writes only mediaPath; a null field is written as null only when
            // defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 0) || symbolDefinition != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), symbolDefinition)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || mediaPath != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), mediaPath)
            }
            endStructure(descriptor)
        }
    }
}
