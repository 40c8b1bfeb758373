/*
 * Converts ContactSubTopicDto to and from kotlinx.serialization formats with a descriptor of two
 * optional nullable string elements. Element 0 uses the key contactSubTopicSubjectID and fills the
 * subTopicSubjectId property, and element 1 uses subTopicSubject. deserialize records each key it
 * meets as a bit in a mask, 1 or 2, and the DTO's secondary constructor keeps only fields whose
 * bit is set. serialize writes each non-null field in index order.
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

object ContactSubTopicDtoSerializer : GeneratedSerializer<ContactSubTopicDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.contactform.ContactSubTopicDto",
            this,
            2,
        ).apply {
            // This key, not the Kotlin property name, is what appears in the encoded form;
            // renaming the property leaves it unchanged.
            addElement("contactSubTopicSubjectID", true)
            addElement("subTopicSubject", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): ContactSubTopicDto {
        val desc: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var subTopicSubjectId: String? = null
        var subTopicSubject: String? = null
        // Example: an input holding only subTopicSubject ends with seen equal to 2, so
        // subTopicSubjectId stays null.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> keepReading = false
                0 -> {
                    subTopicSubjectId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, subTopicSubjectId)
                    seen = seen or 1
                }
                1 -> {
                    subTopicSubject = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, subTopicSubject)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return ContactSubTopicDto(seen, subTopicSubjectId, subTopicSubject)
    }

    override fun serialize(encoder: Encoder, value: ContactSubTopicDto) {
        val desc: SerialDescriptor = descriptor
        val enc: CompositeEncoder = encoder.beginStructure(desc)
        // A null field is left out unless shouldEncodeElementDefault(desc, 0) returns true.
        if (enc.shouldEncodeElementDefault(desc, 0) || value.subTopicSubjectId != null) {
            enc.encodeNullableSerializableElement(desc, 0, StringSerializer, value.subTopicSubjectId)
        }
        // The same rule applies to subTopicSubject at index 1.
        if (enc.shouldEncodeElementDefault(desc, 1) || value.subTopicSubject != null) {
            enc.encodeNullableSerializableElement(desc, 1, StringSerializer, value.subTopicSubject)
        }
        // Closes the structure after both elements.
        enc.endStructure(desc)
    }
}
