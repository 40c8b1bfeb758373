package app.checkout.returns

/**
 * Both flags default to false when left out.
 */
data class UpdateButtonProgress(
    val progress: Float,
    val text: String,
    val isPassive: Boolean = false,
    val isClickable: Boolean = false
) : ReturnPopupEvent
