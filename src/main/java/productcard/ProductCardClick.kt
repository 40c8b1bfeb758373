package productcard

/** A product card was tapped. */
data class ProductCardClick(val card: Card) {
    /** What the tap opens: the product, its option, its name and its analytics info. */
    data class Card(val productId: Long, val optionId: Long, val name: String?, val eventInfo: Any?)
}
