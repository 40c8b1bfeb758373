/*
 * Request body listing OptionDataDto entries to remove. Its companion delegates to
 * RemoveFavoriteWithOptionsRequestSerializer and holds one lazy list serializer at slot 0, the
 * only element index.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.LazyThreadSafetyMode

@Serializable(RemoveFavoriteWithOptionsRequest.Companion::class)
data class RemoveFavoriteWithOptionsRequest(
    val optionDataDtoList: List<OptionDataDto>? = null
) {
    companion object : KSerializer<RemoveFavoriteWithOptionsRequest> by RemoveFavoriteWithOptionsRequestSerializer {
        internal val serializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OptionDataDto.serializer()) }
        )
    }
}
