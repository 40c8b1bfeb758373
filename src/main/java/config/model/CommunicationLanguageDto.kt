package config.model

/**
 * languageList defaults to an empty list, never null.
 */
@kotlinx.serialization.Serializable(with = CommunicationLanguageDtoSerializer::class)
data class CommunicationLanguageDto(
    val languageList: java.util.ArrayList<CommunicationLanguageItemDto> = arrayListOf()
) {
    companion object {
        // Serializers of the properties, created on first use
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<java.util.ArrayList<CommunicationLanguageItemDto>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                kotlinx.serialization.builtins.ListSerializer(CommunicationLanguageItemDto.serializer())
                    as kotlinx.serialization.KSerializer<java.util.ArrayList<CommunicationLanguageItemDto>>
            }
        )
    }
}
