/*
 * Converts SecurityConfigDto, whose single element, captcha, is delegated to CaptchaDtoSerializer,
 * so decoding nests one captcha structure inside this one. deserialize reads keys until
 * DECODE_DONE, rejects any other index with UnknownFieldException, and leaves captcha null when
 * the key is absent. serialize writes captcha only when it is non-null or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.builtins.nullable

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object SecurityConfigDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<SecurityConfigDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.SecurityConfigDto", this, 1).apply {
            addElement("captcha", isOptional = true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        CaptchaDtoSerializer.nullable
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SecurityConfigDto {
        val dec = decoder.beginStructure(descriptor)
        var fields = 0
        var captcha: CaptchaDto? = null

        var loop = true
        while (loop) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    // The nullable variant accepts an explicit null for captcha as well as a
                    // nested object.
                    captcha = dec.decodeNullableSerializableElement(descriptor, 0, CaptchaDtoSerializer, captcha)
                    fields = fields or 0b1
                }
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return SecurityConfigDto(captcha)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SecurityConfigDto) {
        val enc = encoder.beginStructure(descriptor)
        // With defaults off, SecurityConfigDto(null) encodes as an empty structure and decodes
        // back to the same value.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.captcha != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, CaptchaDtoSerializer, value.captcha)
        }
        enc.endStructure(descriptor)
    }
}
