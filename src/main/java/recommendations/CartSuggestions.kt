/*
 * Holds optional quick filters, a list type number and products, all null by default, and is
 * encoded by CartSuggestionsSerializer.
 */
package recommendations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import product.dto.ProductDto

@Serializable(with = CartSuggestionsSerializer::class)
data class CartSuggestions(
    val quickFilterList: List<QuickFilter?>? = null,
    val selectedProductListType: Int? = null,
    val productList: List<ProductDto?>? = null
) {
    /**
     * Slot 1 stays null because the Int element uses Int.serializer() directly. With PUBLICATION,
     * concurrent first reads may each build a serializer, but only one is stored and returned
     * afterwards.
     */
    companion object {
        // Lazily created serializers for the two list elements, indexed by element position
        @JvmField
        @OptIn(ExperimentalSerializationApi::class)
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(QuickFilter.serializer().nullable) },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDto.serializer().nullable) },
        )
    }
}
