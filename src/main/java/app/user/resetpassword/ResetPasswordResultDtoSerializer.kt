/*
 * Converts ResetPasswordResultDto to and from a one-element structure whose only element, result,
 * is an optional nullable Boolean. deserialize records in a mask whether the key appeared and
 * passes it to the DTO's constructor. serialize skips a null result unless the format encodes
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ResetPasswordResultDtoSerializer : GeneratedSerializer<ResetPasswordResultDto> {
    override val descriptor: SerialDescriptor

    init {
        val d = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.resetpassword.ResetPasswordResultDto", this, 1)
        // true makes the key optional: an empty object decodes with mask 0 and result null.
        d.addElement("result", true)
        descriptor = d
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = BooleanSerializer.nullable
        return arrayOf(nullable)
    }

    override fun deserialize(decoder: Decoder): ResetPasswordResultDto {
        val d = descriptor
        val c = decoder.beginStructure(d)
        var result: Boolean? = null
        var mask = 0
        var i = true
        while (i) {
            // -1 is CompositeDecoder.DECODE_DONE. With only one element, index 0 sets the mask to
            // 1 directly, and any other index throws UnknownFieldException.
            when (val idx = c.decodeElementIndex(d)) {
                -1 -> i = false
                0 -> {
                    result = c.decodeNullableSerializableElement(d, 0, BooleanSerializer, result) as Boolean?
                    mask = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(d)
        return ResetPasswordResultDto(mask, result)
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordResultDto) {
        val result = value.result
        val d = descriptor
        val c = encoder.beginStructure(d)
        // A null result and an absent key decode the same way, so dropping null loses nothing on
        // the way back.
        if (c.shouldEncodeElementDefault(d, 0) || result != null) {
            c.encodeNullableSerializableElement(d, 0, BooleanSerializer, result)
        }
        c.endStructure(d)
    }
}
