package product.filter

/**
 * What the filter screen's view model asks of the screen, among the screen's other filter events
 * (the result it returns to the product list and the scroll to a header, ScrollToErrorPrice, are
 * among them); FilterResultHandler carries them out.
 */
abstract class FilterEffect : FilterEvent() {
    /** Close the filter screen. */
    object Close : FilterEffect()
}
