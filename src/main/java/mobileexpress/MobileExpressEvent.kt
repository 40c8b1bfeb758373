package mobileexpress

/** What the Mobile Express payment page is told: cancel, success, or content or a page to load. */
sealed interface MobileExpressEvent {
    object Cancel : MobileExpressEvent

    object Success : MobileExpressEvent

    data class Data(val html: String, val title: String) : MobileExpressEvent

    data class Url(val url: String, val title: String) : MobileExpressEvent
}
