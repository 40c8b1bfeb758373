/*
 * UI event carrying an add-to-cart success's size, price and optional list name.
 */
package app.quicklook

internal data class SuccessAddToCard(
    val selectedSize: String,
    val lastUpdatedPrice: String,
    val customItemListName: String?
) : UiEvent
