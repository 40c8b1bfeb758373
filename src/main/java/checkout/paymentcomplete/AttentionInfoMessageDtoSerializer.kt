/*
 * Serializes AttentionInfoMessageDto as a two-element structure: a nullable title string, and a
 * nullable list stored under the key "attention". The file-level suppression lets the code
 * reference internal kotlinx.serialization classes. The descriptor fixes each element's index, and
 * childSerializers, deserialize and serialize all address elements by that index. The list
 * serializer comes from slot 1 of the DTO's own serializers array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymentcomplete

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AttentionInfoMessageDtoSerializer : GeneratedSerializer<AttentionInfoMessageDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.paymentcomplete.AttentionInfoMessageDto",
        AttentionInfoMessageDtoSerializer,
        2
    ).apply {
        // Both elements are optional, so input missing either key still decodes and leaves that
        // field null.
        addElement("title", true)
        addElement("attention", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = AttentionInfoMessageDto.serializers
        // Order must match the descriptor indexes: slot 0 is the title, and slot 1 is the list
        // serializer read from the DTO's serializers array.
        return arrayOf(StringSerializer.nullable, s[1].value.nullable)
    }

    override fun deserialize(decoder: Decoder): AttentionInfoMessageDto {
        val dec = decoder.beginStructure(descriptor)
        val s = AttentionInfoMessageDto.serializers
        var title: String? = null
        var attentionList: ArrayList<String>? = null
        var done = false
        while (!done) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // The earlier value is passed in as the previous value when a key repeats. Any
                // index other than 0 or 1 ends in UnknownFieldException.
                0 -> title = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                1 -> attentionList = dec.decodeNullableSerializableElement(descriptor, 1, s[1].value, attentionList)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return AttentionInfoMessageDto(title, attentionList)
    }

    override fun serialize(encoder: Encoder, value: AttentionInfoMessageDto) {
        val enc = encoder.beginStructure(descriptor)
        val s = AttentionInfoMessageDto.serializers
        // A null element is skipped unless the format asks for defaults. For example, a null title
        // with attentionList ["A"] writes only the attention key.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
            enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.attentionList != null)
            enc.encodeNullableSerializableElement(descriptor, 1, s[1].value, value.attentionList)
        enc.endStructure(descriptor)
    }
}
