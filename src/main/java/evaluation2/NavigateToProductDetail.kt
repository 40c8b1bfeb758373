/*
 * Navigation event the fragment turns into a product detail screen, passing model id before option
 * id.
 */
package evaluation2

data class NavigateToProductDetail(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val position: Int,
) : CheckoutArgs
