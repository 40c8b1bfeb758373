/*
 * Converts ValidationCustomerInfoDto to and from a structure of two optional nullable strings:
 * message at index 0 and validationType at index 1. deserialize collects each value and marks it
 * in a bit mask, which the DTO's seenFields constructor uses to keep absent fields null. serialize
 * writes a field only when it is non-null or when the format encodes defaults. The descriptor,
 * childSerializers and the when branches must agree on index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package customer.validation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ValidationCustomerInfoSerializer : GeneratedSerializer<ValidationCustomerInfoDto> {
    override fun deserialize(decoder: Decoder): ValidationCustomerInfoDto {
        // Bit 1 is message and bit 2 is validationType. Input with only validationType yields a
        // mask of 2, which leaves message null.
        var seenFields = 0
        var message: String? = null
        var validationType: String? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true

        while (reading) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    seenFields = seenFields or 1
                    // Passing the current value lets a repeated key be decoded against the value
                    // read earlier.
                    message = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), message
                    )
                }
                1 -> {
                    seenFields = seenFields or 2
                    validationType = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), validationType
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the DTO is built, so a failure while closing stops
        // construction.
        composite.endStructure(descriptor)
        return ValidationCustomerInfoDto(seenFields, message, validationType)
    }

    /**
     * Passing this lets the descriptor get element types from childSerializers; both elements are
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.checkallreadycustomer.ValidationCustomerInfoDto",
        this,
        2
    ).apply {
        addElement("message", true)
        addElement("validationType", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: ValidationCustomerInfoDto) {
        val validationType = value.validationType
        val message = value.message
        val composite = encoder.beginStructure(descriptor)
        // A null message is dropped from the output unless defaults are encoded, so a DTO with
        // both fields null may write an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || message != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 0,
                String.serializer(), message
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || validationType != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1,
                String.serializer(), validationType
            )
        }
        composite.endStructure(descriptor)
    }
}
