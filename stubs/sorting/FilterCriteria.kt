// Stand-in for the Peltedor stories SDK's variant sort settings (outside code, not served), as its
// variant selector (peltedor/productvariant/ProductVariantsView.kt) hands them to VariantComparator:
// no settings; variants are ordered by their own order field.
package sorting

class FilterCriteria
