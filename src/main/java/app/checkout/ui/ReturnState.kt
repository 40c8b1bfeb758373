package app.checkout.ui

/** One-off effects of the complete-return screen (messages, web pages, the QR code sheet). */
interface ReturnState
