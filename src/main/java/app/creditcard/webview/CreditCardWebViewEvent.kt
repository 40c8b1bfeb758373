package app.creditcard.webview

/** What the card page screen is told: load the card page ([CreditCardWVUrl]) or [Close]. */
interface CreditCardWebViewEvent {
    object Close : CreditCardWebViewEvent
}
