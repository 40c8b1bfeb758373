package contactform2

import dx0.KSerializer
import dx0.UnknownFieldException
import fx0.SerialDescriptor
import gx0.CompositeDecoder
import gx0.CompositeEncoder
import gx0.Decoder
import gx0.Encoder
import hx0.GeneratedSerializer
import hx0.PluginGeneratedSerialDescriptor
import hx0.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Maps ContactTopicDto to two optional elements. The order here is subject first and ID second,
 * which is the reverse of ContactSubTopicDto.
 */
object ContactTopicDtoSerializer : GeneratedSerializer<ContactTopicDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.contactform.ContactTopicDto",
            this,
            2,
        ).apply {
            // The wire keys differ from the property names. Changing these strings changes what is
            // read and written; renaming the properties does not.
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
        var seen = 0
        var keepReading = true
        // Bit 1 marks topicSubject (index 0) and bit 2 marks contactTopicSubjectID (index 1). Any
        // other index throws UnknownFieldException.
        while (keepReading) {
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
        // A null field is left out unless g(desc) returns true.
        if (enc.g(desc) || value.contactTopicSubject != null) {
            enc.encodeNullableSerializableElement(desc, 0, StringSerializer, value.contactTopicSubject)
        }
        if (enc.g(desc) || value.contactTopicSubjectId != null) {
            enc.encodeNullableSerializableElement(desc, 1, StringSerializer, value.contactTopicSubjectId)
        }
        enc.endStructure(desc)
    }
}
