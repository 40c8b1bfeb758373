/*
 * Models one seller's group within the cart: its items, seller details, selection state,
 * suggestions and header. ShoppingCartItemGroupSerializer builds it with a presence mask in seen0.
 * Each property takes its argument only when its bit is set, so a value passed without its bit
 * becomes null. Equality, hashing and toString cover all eight properties.
 */
package checkout.basket

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.LazyThreadSafetyMode

@Serializable(with = ShoppingCartItemGroupSerializer::class)
class ShoppingCartItemGroup(
    seen0: Int,
    items: List<ShoppingCartItem?>?,
    sellerId: Long?,
    sellerTotalQuantity: Int?,
    sellerName: String?,
    suggestionList: List<ShoppingCartSuggestion?>?,
    isSellerSelected: Boolean?,
    sellerSelectedItemCount: Int?,
    headerTitle: String?
){
     
    /**
     * Bits run from 0x01 for items to 0x80 for headerTitle, matching element indices 0 to 7 of the
     * serializer's descriptor. Example: seen0 = 0x0A keeps only sellerId and sellerName.
     */
    val items: List<ShoppingCartItem?>? = if ((seen0 and 0x01) == 0) null else items
     
    val sellerId: Long? = if ((seen0 and 0x02) == 0) null else sellerId
     
    val sellerTotalQuantity: Int? = if ((seen0 and 0x04) == 0) null else sellerTotalQuantity
     
    val sellerName: String? = if ((seen0 and 0x08) == 0) null else sellerName
     
    val suggestionList: List<ShoppingCartSuggestion?>? = if ((seen0 and 0x10) == 0) null else suggestionList
     
    val isSellerSelected: Boolean? = if ((seen0 and 0x20) == 0) null else isSellerSelected
     
    val sellerSelectedItemCount: Int? = if ((seen0 and 0x40) == 0) null else sellerSelectedItemCount
     
    val headerTitle: String? = if ((seen0 and 0x80) == 0) null else headerTitle
    /**
     * Two groups are equal when all eight properties are equal. The list properties compare
     * element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingCartItemGroup) return false
        if (this.items != other.items) return false
        if (this.sellerId != other.sellerId) return false
        if (this.sellerTotalQuantity != other.sellerTotalQuantity) return false
        if (this.sellerName != other.sellerName) return false
        if (this.suggestionList != other.suggestionList) return false
        if (this.isSellerSelected != other.isSellerSelected) return false
        if (this.sellerSelectedItemCount != other.sellerSelectedItemCount) return false
        if (this.headerTitle != other.headerTitle) return false
        return true
    }
    /**
     * Hash built with a multiplier of 31 over all properties in declaration order. A null property
     * contributes 0, so a group with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result: Int = items.hashCode()
        result = 31 * result + sellerId.hashCode()
        result = 31 * result + sellerTotalQuantity.hashCode()
        result = 31 * result + sellerName.hashCode()
        result = 31 * result + suggestionList.hashCode()
        result = 31 * result + isSellerSelected.hashCode()
        result = 31 * result + sellerSelectedItemCount.hashCode()
        result = 31 * result + headerTitle.hashCode()
        return result
    }
    override fun toString(): String {
        return "ShoppingCartItemGroup(" +
        "items=" + items + ", " +
        "sellerId=" + sellerId + ", " +
        "sellerTotalQuantity=" + sellerTotalQuantity + ", " +
        "sellerName=" + sellerName + ", " +
        "suggestionList=" + suggestionList + ", " +
        "isSellerSelected=" + isSellerSelected + ", " +
        "sellerSelectedItemCount=" + sellerSelectedItemCount + ", " +
        "headerTitle=" + headerTitle +
        ")"
    }
    /**
     * Indexed by element: slot 0 lazily builds the list serializer for items and slot 4 the one
     * for suggestionList, while the six scalar elements have null slots. The serializer
     * dereferences slots 0 and 4 with !!, so those two slots must stay filled.
     */
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ShoppingCartItem.serializer().nullable) }, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ShoppingCartSuggestion.serializer().nullable) }, null, null, null)
    }
}
