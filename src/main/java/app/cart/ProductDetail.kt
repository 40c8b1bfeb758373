/*
 * Navigation event carrying a product's model ID, option ID and title.
 */
package app.cart

data class ProductDetail(
    val modelId: Long,
    val optionId: Long,
    val title: String,
) : NavigationEvent
