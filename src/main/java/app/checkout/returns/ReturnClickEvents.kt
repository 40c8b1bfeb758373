package app.checkout.returns

/** The click event that the next button's text makes (ActionDispatcher's kind 26): the next-step click. */
fun ReturnClickEvent(buttonText: String): ReturnClickEvent = OnNextReturnOptionClick(buttonText)
