package help

/**
 * A one-shot effect of the help screen (navigation, dismissal, a sheet), sent by HelpViewModel and
 * handled by the fragment's navigation collector.
 */
interface HelpAction

/** Opens the near stores screen. */
data object NearStoresEvent : HelpAction

/** Leaves the help screen. */
data object DismissEvent : HelpAction

/** Shows the app consent (cookie settings) sheet. */
data object OpenSupportEvent : HelpAction

/** Opens the consumer protection screen with the links kept in the temp store. */
data object OpenConsumerProtectionEvent : HelpAction

/** Opens the app's store page (update or rating). */
data class OpenAppStore(val url: String) : HelpAction

/** The effects as the fragment receives them. */
typealias HelpViewEvent = HelpAction
