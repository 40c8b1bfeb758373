/*
 * Holds a list of LanguageListDto entries, empty by default. Its companion keeps the lazily built
 * list serializer that CommunicationLanguageDtoSerializer uses in both directions.
 */
package config.model

@kotlinx.serialization.Serializable(with = CommunicationLanguageDtoSerializer::class)
data class CommunicationLanguageDto(
    val languageList: java.util.ArrayList<LanguageListDto> = arrayListOf()
) {
    companion object {
        // Serializers of the properties, created on first use
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<java.util.ArrayList<LanguageListDto>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // ListSerializer is typed as a List serializer, so the unchecked cast to the
                // ArrayList type needs the suppression above.
                kotlinx.serialization.builtins.ListSerializer(LanguageListDto.serializer())
                    as kotlinx.serialization.KSerializer<java.util.ArrayList<LanguageListDto>>
            }
        )
    }
}
