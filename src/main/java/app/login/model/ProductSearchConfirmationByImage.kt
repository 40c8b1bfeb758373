package app.login.model

/**
 * Whether the customer has confirmed searching products by photo.
 */
data class ProductSearchConfirmationByImage(
    val isConfirmation: Boolean
)
