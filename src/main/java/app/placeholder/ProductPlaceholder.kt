/*
 * Holds the classified fields of one product placeholder beside a set of non-matching fields, and
 * derives two flags from the field types.
 */
package app.placeholder

public class ProductPlaceholder(
    @JvmField public val fields: MutableList<ProductField>,
    @JvmField public val nonMatchingProducts: LinkedHashSet<ProductField>,
) {
    /**
     * Type 6 is what classifyField assigns to "_s_price" names. The value is computed on first
     * read only, so later edits to the mutable fields list are not reflected.
     */
    public val hasSalePriceField: Boolean by lazy { fields.any { it.type == 6 } }

    /**
     * True only for exactly one field of type 9, meaning a lone ProductsField. An empty or longer
     * list gives false.
     */
    public val isSingleProductsField: Boolean by lazy(fun(): Boolean {
        var tmp: Boolean
        if (fields.size == 1) {
            tmp = fields.all { it.type == 9 }
        } else {
            tmp = false
        }
        return tmp
    })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPlaceholder) return false
        // ProductField defines no equals, so plain entries compare by reference here. The lazy
        // flags take no part in equality.
        if (fields != other.fields) return false
        if (nonMatchingProducts != other.nonMatchingProducts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + (nonMatchingProducts.hashCode())
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ProductPlaceholder(fields=")
            append(fields)
            append(", nonMatchingProducts=")
            append(nonMatchingProducts)
            append(')')
        }
    }

}
