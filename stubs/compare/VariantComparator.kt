// Stand-in for the Peltedor stories SDK's variant comparator (outside code, not served), as its
// variant selector (peltedor/productvariant/ProductVariantsView.kt) sorts a product's variants:
// by the variants' order field, those without one last (a stable sort keeps their given order).
package compare

import com.fentavio.peltedor.data.managers.product.STRProductVariant
import sorting.FilterCriteria

class VariantComparator(private val criteria: FilterCriteria) : Comparator<STRProductVariant> {
    override fun compare(first: STRProductVariant, second: STRProductVariant): Int =
        compareValues(first.order ?: Int.MAX_VALUE, second.order ?: Int.MAX_VALUE)
}
