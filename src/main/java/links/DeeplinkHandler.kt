package links

/** Told when a deep link in a promotion is tapped. */
interface DeeplinkHandler {
    fun onDeeplinkClicked(deeplinkUrl: String)
}
