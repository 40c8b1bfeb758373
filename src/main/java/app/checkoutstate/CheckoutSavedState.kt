package app.checkoutstate

/** The app-wide store of what the checkout screens keep between each other while the app runs. */
class CheckoutSavedState
