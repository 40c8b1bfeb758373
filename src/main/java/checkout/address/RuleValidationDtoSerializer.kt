/*
 * Converts RuleValidationDto, which names this serializer in its annotation, to and from a
 * three-element structure of condition, errorLocalizeKey and ruleValidationType, all optional and
 * nullable. Decoding stores each element in a local through a setter lambda as its index arrives.
 * It then builds the DTO with named arguments, so their order differing from the descriptor has no
 * effect. Encoding writes the fields in index order and drops any null one unless the format
 * encodes defaults. The descriptor's index order is what childSerializers, deserialize and
 * serialize all switch on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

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
object RuleValidationDtoSerializer : GeneratedSerializer<RuleValidationDto> {
    /**
     * Every element is optional, so a payload missing a key decodes that field as null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.RuleValidationDto") {
            element("condition", String.serializer().nullable.descriptor, isOptional = true)
            element("errorLocalizeKey", String.serializer().nullable.descriptor, isOptional = true)
            element("ruleValidationType", Int.serializer().nullable.descriptor, isOptional = true)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable
    )
    
    override fun deserialize(decoder: Decoder): RuleValidationDto {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val updateStringRef: (value: String?) -> Unit
        var condition_value: String? = null
        updateStringRef = { condition_value = it }
        val updateStringRef1: (value: String?) -> Unit
        var errorLocalizeKey_value: String? = null
        updateStringRef1 = { errorLocalizeKey_value = it }
        val updateIntRef: (value: Int?) -> Unit
        var ruleValidationType_value: Int? = null
        updateIntRef = { ruleValidationType_value = it }
        var loop = true
        while (loop) {
            // Indices map 0 to condition, 1 to errorLocalizeKey and 2 to ruleValidationType; for a
            // payload holding only ruleValidationType 3, the loop sees 2 and then DECODE_DONE, and
            // returns a DTO with both strings null.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> updateStringRef(input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), condition_value))
                1 -> updateStringRef1(input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), errorLocalizeKey_value))
                2 -> updateIntRef(input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), ruleValidationType_value))
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return RuleValidationDto(
            ruleValidationType = ruleValidationType_value,
            condition = condition_value,
            errorLocalizeKey = errorLocalizeKey_value
        )
    }
    
    override fun serialize(encoder: Encoder, value: RuleValidationDto) {
        val output = encoder.beginStructure(descriptor)
        // For RuleValidationDto(ruleValidationType = 3) with defaults off, only the
        // ruleValidationType element is written, with the value 3.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.condition != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.condition)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.errorLocalizeKey != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.errorLocalizeKey)
        }
        // A zero ruleValidationType is still written, since only null is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.ruleValidationType != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.ruleValidationType)
        }
        output.endStructure(descriptor)
    }
}
