package evaluation2

/** Navigation to a product, with the four values of the OnNavigationClick it answers. */
data class Navigate(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val position: Int,
) : CheckoutArgs
