/*
 * Converts ThicknessFilterDto to and from any kotlinx format as an object of five optional
 * nullable values: a Boolean, a String, an Int and two Longs. Visibility errors are suppressed so
 * the object can implement the library-internal GeneratedSerializer. The descriptor fixes indices
 * 0 to 4 in that order, and childSerializers, the decode branches and the encode steps all follow
 * it. Decoding fills locals and then builds the DTO. Encoding writes each non-null field, and
 * writes null fields only when the format encodes defaults.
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
object ThicknessFilterDtoSerializer : GeneratedSerializer<ThicknessFilterDto> {
    override val descriptor: SerialDescriptor
    
    init {
        // All five elements are optional, so an empty object decodes to a DTO whose fields are all
        // null.
        val serialDescriptor = buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.ThicknessFilterDto") {
            element("isActive", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("title", String.serializer().nullable.descriptor, isOptional = true)
            element("quantity", Int.serializer().nullable.descriptor, isOptional = true)
            element("propertyId", Long.serializer().nullable.descriptor, isOptional = true)
            element("propertyValueId", Long.serializer().nullable.descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    
    /**
     * Each entry's position must match its element index. Swapping the Int and Long entries would
     * misdescribe quantity and propertyId.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable)
    
    public override fun deserialize(decoder: Decoder): ThicknessFilterDto {
        val beginStructure = decoder.beginStructure(descriptor)
        var isActive: Boolean? = null
        var title: String? = null
        var quantity: Int? = null
        var propertyId: Long? = null
        var propertyValueId: Long? = null
        var reading = true
        while (reading) {
            // The loop runs until DECODE_DONE, so keys may arrive in any order; a key seen twice
            // overwrites its variable with the later value.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> isActive = beginStructure.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isActive)
                1 -> title = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                // quantity is read as an Int, while the two ids use Long. With Json, a number
                // outside the Int range here fails decoding.
                2 -> quantity = beginStructure.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), quantity)
                3 -> propertyId = beginStructure.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), propertyId)
                4 -> propertyValueId = beginStructure.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), propertyValueId)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop so the format can consume the end of the object.
        beginStructure.endStructure(descriptor)
        return ThicknessFilterDto(isActive, title, quantity, propertyId, propertyValueId)
    }
    
    public override fun serialize(encoder: Encoder, thicknessFilterDto: ThicknessFilterDto) {
        val value = thicknessFilterDto
        encoder.beginStructure(descriptor).apply {
            // Example: with defaults off, a filter where only title and propertyId are set writes
            // just those two elements, indices 1 and 3, and omits the other three.
            if (shouldEncodeElementDefault(descriptor, 0) || value.isActive != null) {
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isActive)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.quantity != null) {
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.quantity)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.propertyId != null) {
                encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.propertyId)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.propertyValueId != null) {
                encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.propertyValueId)
            }
            endStructure(descriptor)
        }
    }
}
