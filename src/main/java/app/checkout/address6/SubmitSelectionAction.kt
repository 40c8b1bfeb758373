package app.checkout.address6

/** The sheet's add button: opens the add-address screen that fits the delivery method. */
data object SubmitSelectionAction : ViewAction
