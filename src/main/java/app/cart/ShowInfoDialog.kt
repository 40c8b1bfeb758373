package app.cart

/**
 * UI Event to show info dialog.
 */
data class ShowInfoDialog(
    val message: String,
    val buttonText: String,
) : NavigationEvent
