/*
 * Models a multi-product placeholder field, always type 9, with constant product-count bounds of 1
 * and 5.
 */
package app.placeholder

/**
 * Birden fazla ürün içeren alan (p_..._products).
 */
public class ProductsField(field: String) : ProductField(field, 9) {

    override val field: String = field

    /** Minimum ürün sayısı */
    public val minProductCount: Int = 1

    /** Maksimum ürün sayısı */
    public val maxProductCount: Int = 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsField) return false
        // Both bounds are constants, so two instances differ only by field text. A plain
        // ProductField never matches because of the type check above.
        if (field != other.field) return false
        if (minProductCount != other.minProductCount) return false
        if (maxProductCount != other.maxProductCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = field.hashCode()
        result = 31 * result + minProductCount.hashCode()
        result = 31 * result + maxProductCount.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ProductsField(field=")
            append(field)
            append(", minProductCount=")
            append(minProductCount)
            append(", maxProductCount=")
            append(maxProductCount)
            append(')')
        }
    }

}
