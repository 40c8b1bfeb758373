/*
 * Serializable request with five nullable properties, each defaulting to null so any may be
 * missing from input; the companion keeps a lazily built serializer for the string list at element
 * position 4, coupons.
 */
package checkout.basket

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

@Serializable
data class AddAndGetToShoppingCartRequest(
    val productId: Long? = null,
    val quantity: Int? = null,
    val modelId: Long? = null,
    val optionId : Long? = null,
    val coupons: List<String>? = null
) {
    /**
     * Slots 0 to 3 stay null, so reading any of them with !! would throw.
     */
    companion object {
        // Element serializers created on first use, indexed by element position
        val lazySerializers: Array<Lazy<KSerializer<List<String>>>?> =
            arrayOfNulls<Lazy<KSerializer<List<String>>>>(5).also { serializers ->
                serializers[4] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
            }
    }
}
