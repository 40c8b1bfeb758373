/*
 * Request body that carries an address id, a thank-you note and a product list, all optional.
 */
package app.checkout.wishlist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CreateWishListRequestSerializer::class)
data class CreateWishListRequest(
    val addressId: Long? = null,
    val note: ThankYouNoteDto? = null,
    val products: ArrayList<GetWishListDto>? = null
) {
    companion object {
        /**
         * Per-index serializer table where only index 2 is filled; its list serializer is built
         * lazily on first use.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GetWishListDto.serializer()) }
        )
    }
}
