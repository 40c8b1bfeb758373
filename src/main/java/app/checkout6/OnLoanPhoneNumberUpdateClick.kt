package app.checkout6

/** The loan row's "update phone number" button was tapped. */
data object OnLoanPhoneNumberUpdateClick : UiEvent
