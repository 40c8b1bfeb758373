// Uses the library's internal serializer types, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package favorite.collection.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for NotificationDto with two optional string elements, title at index 0 and body at
 * index 1. The descriptor, childSerializers, deserialize and serialize must all keep that order.
 */
object NotificationDtoSerializer: GeneratedSerializer<NotificationDto> {
    /**
     * Both elements are optional, so an empty object decodes to NotificationDto(null, null).
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.NotificationDto", this, elementsCount)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("body", true)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Loops over keys as the decoder reports them, keeping the last value seen for each, then
     * builds the DTO. Both fields are optional, so no missing-field check follows.
     */
    override fun deserialize(decoder: Decoder): NotificationDto {
        var title: String? = null
        var body: String? = null
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var i = 0
        while (continueDecoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    title = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        title
                    )
                    // Bit 0x1 records title and bit 0x2 records body, so a payload with both
                    // leaves i at 3.
                    i = i or 0x1
                }
                1 -> {
                    body = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        body
                    )
                    i = i or 0x2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Ends the structure after the decoder returns -1, so the decoder can finish reading it.
        beginStructure.endStructure(descriptor)
        // Arguments are positional: title, then body.
        return NotificationDto(title, body)
    }

    /**
     * Leaves out a null title or body unless the encoder's shouldEncodeElementDefault returns
     * true. In that case NotificationDto("t", null) writes only title.
     */
    override fun serialize(encoder: Encoder, value: NotificationDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.body != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.body)
        }
        output.endStructure(serialDesc)
    }

}
