package app.weltenix

/** What the cargo tracking screen's view model asks its screen to do (open a page, show a message). */
interface CheckoutArgs
