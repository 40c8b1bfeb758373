/*
 * Holds the option ids for a similar-products request, with a single lazily created
 * list-of-strings serializer that SimilarFavoriteProductRequestSerializer reads from index 0.
 */
package favorite.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SimilarFavoriteProductRequestSerializer::class)
data class SimilarFavoriteProductRequest(
    val optionIdList: List<String>?
) {
    /**
     * The slots are non-null, so the serializer reads index 0 without !!.
     */
    companion object {
        // Serializer of the option id list, created on first use
        val cachedChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(String.serializer())
        })
    }
}
