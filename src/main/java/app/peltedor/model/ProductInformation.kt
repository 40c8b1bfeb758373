/*
 * Holds a product id and product group id pair whose equality and hash ignore the id field, so
 * entries can be compared or deduplicated by product and group alone.
 */
package app.peltedor.model

import kotlinx.serialization.Serializable

@Serializable
class ProductInformation(
    val id: String? = null,
    val productId: String? = null,
    val productGroupId: String? = null,
) {
    // Two entries are equal when product and group match; the id is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ProductInformation::class.java != other.javaClass) return false
        val info = other as? ProductInformation
        return productGroupId == info?.productGroupId && productId == info?.productId
    }

    override fun hashCode(): Int {
        // The hash uses only the two fields that equals compares; a null productId adds 0, so then
        // the result is just the hash of productGroupId.
        val result = productId?.hashCode() ?: 0
        return result * 31 + (productGroupId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProductInformation(id=$id, productId=$productId, productGroupId=$productGroupId)"
    }
}
