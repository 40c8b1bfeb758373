/*
 * Converts StoryCondition to and from any kotlinx.serialization format by hand, in the
 * GeneratedSerializer shape. The descriptor fixes six element indices, and deserialize and
 * serialize both walk them by those indices; childSerializers must list one serializer per index.
 * Decoding records each element it sees in a bitmask, rejects input missing any of the first five,
 * then fills a fresh StoryCondition. The file-level suppression lets the code call internal
 * library helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object StoryConditionSerializer : GeneratedSerializer<StoryCondition> {
    /**
     * Element order sets the indices: condition is stored under "g", operator under "s", target
     * under "i", value under "r" and targetType under "t". Only isSatisfied may be absent;
     * renaming or reordering these entries changes the encoded keys that existing data relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.StoryCondition", this, 6).apply {
        addElement("g", isOptional = false)
        addElement("s", isOptional = false)
        addElement("i", isOptional = false)
        addElement("r", isOptional = false)
        addElement("t", isOptional = false)
        addElement("isSatisfied", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Listed in descriptor index order, so entry 3 is the ConditionValue serializer used for "r".
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            ConditionValue.SERIALIZER,
            String.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): StoryCondition {
        val descriptor = descriptor
        var condition: String? = null
        var operator: String? = null
        var target: String? = null
        var value: ConditionValue? = null
        var targetType: String? = null
        var isSatisfied = false
        // Bit n is set once element n has been read; all five required fields together give 0x1F,
        // which is 31.
        var isFieldPresent = 0

        val input = decoder.beginStructure(descriptor)
        var end = false
        while (!end) {
            // Elements can arrive in any order; an index outside 0 to 5 throws
            // UnknownFieldException.
            when (val element = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> end = true
                0 -> {
                    condition = input.decodeStringElement(descriptor, 0)
                    isFieldPresent = isFieldPresent or 1
                }
                1 -> {
                    operator = input.decodeStringElement(descriptor, 1)
                    isFieldPresent = isFieldPresent or 2
                }
                2 -> {
                    target = input.decodeStringElement(descriptor, 2)
                    isFieldPresent = isFieldPresent or 4
                }
                3 -> {
                    value = input.decodeSerializableElement(descriptor, 3, ConditionValue.SERIALIZER, value)
                    isFieldPresent = isFieldPresent or 8
                }
                4 -> {
                    targetType = input.decodeStringElement(descriptor, 4)
                    isFieldPresent = isFieldPresent or 0x10
                }
                5 -> {
                    isSatisfied = input.decodeBooleanElement(descriptor, 5)
                    isFieldPresent = isFieldPresent or 0x20
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // Closes the structure opened above once DECODE_DONE is returned, before any validation
        // runs.
        input.endStructure(descriptor)

        // Only bits 0 to 4 are required. If "t" is missing, the mask is 15, 15 differs from 31,
        // and the helper throws naming the absent field; the isSatisfied bit 0x20 is masked out.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        if ((31 != (isFieldPresent and 31))) throwMissingFieldException(
            isFieldPresent,
            31,
            descriptor
        )
        // The mask check guarantees that each of the five locals was assigned, so these non-null
        // assertions hold.
        return StoryCondition().apply {
            this.condition = condition!!
            this.operator = operator!!
            this.target = target!!
            this.value = value!!
            this.targetType = targetType!!
            this.isSatisfied = when {
                // An absent isSatisfied becomes false, the same as its initial value.
                isFieldPresent and 0x20 == 0 -> false
                else -> isSatisfied
            }
        }
    }

    override fun serialize(encoder: Encoder, value: StoryCondition) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.condition)
        output.encodeStringElement(descriptor, 1, value.operator)
        output.encodeStringElement(descriptor, 2, value.target)
        output.encodeSerializableElement(descriptor, 3, ConditionValue.SERIALIZER, value.value)
        output.encodeStringElement(descriptor, 4, value.targetType)
        // A false isSatisfied is skipped unless the format asks to encode defaults; decoding reads
        // its absence as false, so values round-trip.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isSatisfied) {
            output.encodeBooleanElement(descriptor, 5, value.isSatisfied)
        }
        output.endStructure(descriptor)
    }
}
