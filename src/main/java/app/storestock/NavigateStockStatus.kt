package app.storestock

/*

* @param productId Product id
* @param size Product Size
* */

class NavigateStockStatus(
    val productId: Long,
    val size: String
) : StoreStockNavigation {
    /** The sku and size under the names the screen reads them by. */
    val productSku: Long get() = productId
    val sizeName: String get() = size

    /**
     * Equal when productId and size both match. size compares as an exact, case-sensitive string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateStockStatus) return false

        if (productId != other.productId) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        // The result is productId's hash * 31 + size's hash.
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateStockStatus(productId=$productId, size=$size)"
    }
}
