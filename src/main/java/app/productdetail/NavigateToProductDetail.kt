/*
 * One-off event, sent when a product is clicked, that opens the product page for a model and
 * option.
 */
package app.productdetail

data class NavigateToProductDetail internal constructor(
    val modelId: Long,
    val optionId: Long,
    val title: String
) : UiEvent
