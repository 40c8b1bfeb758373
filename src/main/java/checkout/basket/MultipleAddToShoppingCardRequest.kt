/*
 * Request body carrying a wish list id and its products, both optional and null by default.
 * Equality and hashing compare both fields, and a null field hashes as 0.
 */
package checkout.basket

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import app.checkout.wishlist.GetWishListDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.LazyThreadSafetyMode

@Serializable
class MultipleAddToShoppingCardRequest(
    val wishListId: String? = null,
    val products: ArrayList<GetWishListDto?>? = null
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleAddToShoppingCardRequest) return false
        if (this.wishListId != other.wishListId) return false
        if (this.products != other.products) return false
        return true
    }
    override fun hashCode(): Int {
        var result: Int = wishListId.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }
    override fun toString(): String {
        return "MultipleAddToShoppingCardRequest(" +
        "wishListId=" + wishListId + ", " +
        "products=" + products +
        ")"
    }
    /**
     * Slots follow the property order: wishListId has no entry, and products gets a serializer for
     * a list of nullable GetWishListDto, built on first use. Under PUBLICATION mode, threads may
     * race to build it, but all see one published instance.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GetWishListDto.serializer().nullable) })
    }
}
