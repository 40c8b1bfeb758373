/*
 * Maps HelpContentsDto to and from a three-element structure holding contactItems, socialMedia and
 * webLinks. Element 0 takes its list serializer from HelpContentsDto.lazySerializers, which wraps
 * ContactItemDtoSerializer, so each contact item is handled by that serializer in turn. The other
 * two elements go straight to their own serializers. Every element is optional; decoding collects
 * elements in input order until the end marker, and encoding skips nulls unless the format writes
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.help.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HelpContentsDtoSerializer : GeneratedSerializer<HelpContentsDto> {
    /**
     * The descriptor calls back into childSerializers through this, so the element order here and
     * in that array must stay the same.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.help.HelpContentsDto", this, 3).apply {
        addElement("contactItems", true)
        addElement("socialMedia", true)
        addElement("webLinks", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val __typeParamsSerializers = HelpContentsDto.lazySerializers
        return arrayOf(
            (__typeParamsSerializers[0]!!.value as KSerializer<List<ContactItemDto>>).nullable,
            SocialMediaDtoSerializer.nullable,
            WebLinkDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): HelpContentsDto {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        val __typeParamsSerializers = HelpContentsDto.lazySerializers
        var index = 0
        var local0: List<ContactItemDto>? = null
        var local1: SocialMediaDto? = null
        var local2: WebLinkDto? = null
        // A return of -1 means the structure is finished. An index beyond 2 throws
        // UnknownFieldException, and elements not seen stay null.
        loop@while (true) {
            index = dec.decodeElementIndex(serialDesc)
            when(index) {
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(serialDesc, 0, __typeParamsSerializers[0]!!.value as KSerializer<List<ContactItemDto>>, local0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(serialDesc, 1, SocialMediaDtoSerializer, local1)
                }
                2 -> {
                    local2 = dec.decodeNullableSerializableElement(serialDesc, 2, WebLinkDtoSerializer, local2)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before building the result, which takes the three locals in
        // constructor order.
        dec.endStructure(serialDesc)
        return HelpContentsDto(local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, output: HelpContentsDto) {
        val serialDesc = descriptor
        val output2 = encoder.beginStructure(serialDesc)
        val __typeParamsSerializers = HelpContentsDto.lazySerializers
        // contactItems is written when it is non-null or when defaults are encoded; an empty list
        // is non-null, so it is always written.
        if (output2.shouldEncodeElementDefault(serialDesc, 0) || output.contactItems != null) {
            output2.encodeNullableSerializableElement(serialDesc, 0, __typeParamsSerializers[0]!!.value as KSerializer<List<ContactItemDto>>, output.contactItems)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 1) || output.socialMedia != null) {
            output2.encodeNullableSerializableElement(serialDesc, 1, SocialMediaDtoSerializer, output.socialMedia)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 2) || output.webLinks != null) {
            output2.encodeNullableSerializableElement(serialDesc, 2, WebLinkDtoSerializer, output.webLinks)
        }
        output2.endStructure(serialDesc)
    }
}
