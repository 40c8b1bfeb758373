package app.checkoutstate

/** The app-wide store of what the checkout screens keep between each other while the app runs. */
class CheckoutSavedState {
    /** What one screen leaves for the next, by key (the category a list opens, its names, ...). */
    val values: MutableMap<String, Any?> = HashMap()
}
