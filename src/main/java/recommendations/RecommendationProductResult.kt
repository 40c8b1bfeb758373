/*
 * Holds an optional count, product list, title and RecommendationInfoModel, all null by default,
 * and is encoded by RecommendationProductResultSerializer.
 */
package recommendations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import product.dto.ProductDto

@Serializable(with = RecommendationProductResultSerializer::class)
data class RecommendationProductResult(
    val count: Int? = null,
    val items: List<ProductDto?>? = null,
    val widgetTitle: String? = null,
    val recommendationInfoModel: RecommendationInfoModel? = null
) {
    /**
     * Slots 0, 2 and 3 stay null because count, widgetTitle and recommendationInfoModel use their
     * serializers directly. RecommendationProductResultSerializer reads slot 1 with !!, so that
     * slot must stay non-null.
     */
    companion object {
        // Lazily created serializer for the items list, indexed by element position
        @JvmField
        @OptIn(ExperimentalSerializationApi::class)
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDto.serializer().nullable) },
            null,
            null,
        )
    }
}
