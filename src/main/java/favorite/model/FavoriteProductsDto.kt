/*
 * Serializable page of favorite products whose companion delegates to
 * FavoriteProductsDtoSerializer. The list properties use star projections, so their element types
 * come only from the companion's lazy list serializers.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.LazyThreadSafetyMode

@Serializable(FavoriteProductsDto.Companion::class)
data class FavoriteProductsDto(
    val itemCount: Int? = null,
    val optionIdList: List<*>? = null,
    val productList: ArrayList<*>? = null,
    val sortingOptionList: List<*>? = null,
    val isItemsStillExist: Boolean? = null,
    val searchText: String? = null
) {
    companion object : KSerializer<FavoriteProductsDto> by FavoriteProductsDtoSerializer {
        /**
         * Slots line up with element indexes 0 to 5. The null slots belong to the scalar fields,
         * whose serializers are built inline instead.
         */
        internal val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FavoriteOptionDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FavoriteGoodsDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FavoriteListSortItemDto) },
            null,
            null
        )
    }
}
