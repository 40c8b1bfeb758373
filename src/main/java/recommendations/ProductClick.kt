package recommendations

/** A product of the slider was tapped. */
data class ProductClick(val product: Any?)
