package app.weltenix

/**
 * Screen texts, the copy event name and a URL template, all non-null.
 */
data class WelteNixViewState(
    val welteNixNumberText: String,
    val welteNixTitle: String,
    val copiedSuccessMessage: String,
    val copyButtonEventName: String,
    val cargoCompanyUrlTemplate: String,
) {
    /** The copied message and the copy button's event name, under the names the view model reads them by. */
    val copiedMessage: String get() = copiedSuccessMessage
    val copyText: String get() = copyButtonEventName
}
