/*
 * Holds a titled list of ReturnMessageDto items for serialization.
 */
package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable
data class CargoInfoDto(
    val title: String? = null,
    val items: List<ReturnMessageDto>? = null
) {
    companion object {
        /**
         * Per-field serializer cache, with nothing for title and a lazily built list serializer
         * for items.
         */
        val serializers = arrayOf(
            null,
            lazy<KSerializer<List<ReturnMessageDto>>>(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ReturnMessageDto.serializer()) }
        )
    }
}
