/*
 * Serializable coupon request with three nullable properties defaulting to null, encoded and
 * decoded by ApplyCouponRequestSerializer, which reads its coupons list serializer from the
 * companion's slot 0.
 */
package checkout.basket

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = ApplyCouponRequestSerializer::class)
data class ApplyCouponRequest(
    val coupons: List<String>? = null,
    val wishListId: String? = null,
    val shoppingCartType: Int? = null
) {
    /**
     * Only slot 0 is filled; the serializer reads it with !!, so it must stay set.
     */
    companion object {
        // Element serializers created on first use, indexed by element position
        val lazySerializers: Array<Lazy<KSerializer<List<String>>>?> =
            arrayOfNulls<Lazy<KSerializer<List<String>>>>(3).also { serializers ->
                serializers[0] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
            }
    }
}
