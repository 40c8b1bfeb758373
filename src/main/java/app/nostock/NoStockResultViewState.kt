/*
 * Holds the three labels the result screen shows: the title and both button texts.
 */
package app.nostock

data class NoStockResultViewState(
    val title: String,
    val continueShopping: String,
    val seeSimilarProduct: String,
)
