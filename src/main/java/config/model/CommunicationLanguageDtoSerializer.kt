/*
 * Converts CommunicationLanguageDto through its single element, languageList, using the
 * companion's lazy list serializer for childSerializers, decoding and encoding alike. Unlike the
 * nullable elements of the other serializers, this element is non-null. A missing key becomes an
 * empty list, and an empty list is left out on encoding unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CommunicationLanguageDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<CommunicationLanguageDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.CommunicationLanguageDto", this, 1).apply {
            addElement("languageList", isOptional = true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        CommunicationLanguageDto.childSerializers[0].value
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CommunicationLanguageDto {
        val dec = decoder.beginStructure(descriptor)
        var fields = 0
        var languageList: java.util.ArrayList<LanguageListDto>? = null

        var loop = true
        while (loop) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    // The list decoded so far is passed as the previous value, which a format may
                    // use to merge a repeated key.
                    languageList = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        CommunicationLanguageDto.childSerializers[0].value,
                        languageList
                    )
                    fields = fields or 0b01
                }
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        
        // When the key is absent, languageList stays null, so {} decodes to an empty ArrayList,
        // the same as the constructor default.
        val finalList = languageList ?: arrayListOf()
        return CommunicationLanguageDto(languageList = finalList)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CommunicationLanguageDto) {
        val enc = encoder.beginStructure(descriptor)
        // The != compares contents with a fresh empty list, so emptiness alone, not identity,
        // decides whether the element is omitted.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.languageList != arrayListOf<LanguageListDto>()) {
            enc.encodeSerializableElement(
                descriptor, 
                0, 
                CommunicationLanguageDto.childSerializers[0].value, 
                value.languageList
            )
        }
        enc.endStructure(descriptor)
    }
}
