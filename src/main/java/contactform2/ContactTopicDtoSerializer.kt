/*
 * Converts ContactTopicDto with a descriptor of two optional nullable string elements whose keys
 * differ from the property names. The key topicSubject fills contactTopicSubject at index 0, and
 * contactTopicSubjectID fills contactTopicSubjectId at index 1. deserialize marks each key it
 * meets with bit 1 or 2 in a mask, and ContactTopicDto's secondary constructor keeps only fields
 * whose bit is set. serialize writes each field that is non-null, or every field when the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contactform2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object ContactTopicDtoSerializer : GeneratedSerializer<ContactTopicDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.contactform.ContactTopicDto",
            this,
            2,
        ).apply {
            // Changing these strings changes the encoded keys; renaming the Kotlin properties does
            // not.
            addElement("topicSubject", true)
            addElement("contactTopicSubjectID", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): ContactTopicDto {
        val desc: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var contactTopicSubject: String? = null
        var contactTopicSubjectId: String? = null
        // Example: an input with both keys ends with seen equal to 3; with neither key, seen is 0
        // and both fields are null.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> keepReading = false
                0 -> {
                    contactTopicSubject = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, contactTopicSubject)
                    seen = seen or 1
                }
                1 -> {
                    contactTopicSubjectId = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, contactTopicSubjectId)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return ContactTopicDto(seen, contactTopicSubject, contactTopicSubjectId)
    }

    override fun serialize(encoder: Encoder, value: ContactTopicDto) {
        val desc: SerialDescriptor = descriptor
        val enc: CompositeEncoder = encoder.beginStructure(desc)
        // A null field is left out unless shouldEncodeElementDefault(desc, 0) returns true.
        if (enc.shouldEncodeElementDefault(desc, 0) || value.contactTopicSubject != null) {
            enc.encodeNullableSerializableElement(desc, 0, StringSerializer, value.contactTopicSubject)
        }
        // Index 1 follows the same rule as index 0.
        if (enc.shouldEncodeElementDefault(desc, 1) || value.contactTopicSubjectId != null) {
            enc.encodeNullableSerializableElement(desc, 1, StringSerializer, value.contactTopicSubjectId)
        }
        // Closes the structure after both elements.
        enc.endStructure(desc)
    }
}
