package product.filter

/**
 * What the filter screen's view model asks of the screen, among the screen's other filter events
 * (the result it returns to the product list is one of them).
 */
abstract class FilterEffect : FilterEvent() {
    /** Close the filter screen. */
    object Close : FilterEffect()

    companion object {
        /** Scroll the list to the header at [index] (-1 when no header needs attention): the screen's ScrollToErrorPrice. */
        fun ScrollToHeader(index: Int): FilterEffect = ScrollToErrorPrice(index)
    }
}
