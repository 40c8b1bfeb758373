/*
 * Holds a basket response on top of BaseResponse. The custom serializer passes a presence mask as
 * seen0, and each field keeps its decoded value only when its bit is set; otherwise the field is
 * null. Equality, hashing and text output cover only the three fields declared here.
 */
package checkout.basket

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = BasketResponseSerializer::class)
class BasketResponse(
    seen0: Int,
    status: ResponseStatus?,
    shoppingCart: ShoppingCart?,
    shoppingCartItemCount: Int?,
    giftBoxData: GiftBoxData?
) : BaseResponse(seen0, status) {
    /**
     * Bit 0x02 belongs to shoppingCart. Bit 0x01 is not read here but goes to BaseResponse along
     * with status. Example: seen0 = 0x06 keeps shoppingCart and shoppingCartItemCount and sets
     * giftBoxData to null.
     */
    val shoppingCart: ShoppingCart? = if ((seen0 and 0x02) == 0) null else shoppingCart
     
    val shoppingCartItemCount: Int? = if ((seen0 and 0x04) == 0) null else shoppingCartItemCount
     
    val giftBoxData: GiftBoxData? = if ((seen0 and 0x08) == 0) null else giftBoxData
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketResponse) return false
        if (this.shoppingCart != other.shoppingCart) return false
        if (this.shoppingCartItemCount != other.shoppingCartItemCount) return false
        if (this.giftBoxData != other.giftBoxData) return false
        return true
    }
    override fun hashCode(): Int {
        var result: Int = shoppingCart.hashCode()
        result = 31 * result + shoppingCartItemCount.hashCode()
        result = 31 * result + giftBoxData.hashCode()
        return result
    }
    override fun toString(): String {
        return "BasketResponse(" +
        "shoppingCart=" + shoppingCart + ", " +
        "shoppingCartItemCount=" + shoppingCartItemCount + ", " +
        "giftBoxData=" + giftBoxData +
        ")"
    }
}
