/*
 * Holds four optional ids that tie a product to a product group and a story, and compares
 * instances by value. Two instances are equal exactly when all four ids match, with null matching
 * null, and hashCode agrees with that.
 */
package app.peltedor.model

class GroupProductInformation(
    val id: String?,
    val productId: String?,
    val productGroupId: String?,
    val storyId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupProductInformation) return false

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (productGroupId != other.productGroupId) return false
        if (storyId != other.storyId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null ids add 0, so an instance whose four ids are all null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (productGroupId?.hashCode() ?: 0)
        result = 31 * result + (storyId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GroupProductInformation(id=" + id + ", productId=" + productId + ", productGroupId=" + productGroupId +
            ", storyId=" + storyId + ")"
    }
}
