/*
 * Carries two optional Product lists and two optional banner strings, all null by default.
 */
package pelriro.model

import app.precheckout.norbevel.ItemListSerializerFactory
import kotlinx.serialization.Serializable

@Serializable
data class RelevantProductsResults(
    val outfits: ArrayList<Product>? = null,
    val banners: String? = null,
    val products: ArrayList<Product>? = null,
    val productsBanner: String? = null,
) {
    /**
     * There is one slot per property, in declaration order. The two list properties get lazily
     * built serializers, and the two string properties get null.
     */
    companion object {
        @JvmField
        val serializers = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, ItemListSerializerFactory(24)),
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION, ItemListSerializerFactory(25)),
                null)
    }
}
