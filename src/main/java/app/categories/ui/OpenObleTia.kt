package app.categories.ui

/**
 * Open a landing page in a WebView.
 * @property redirectUrl URL to load.
 */
internal data class OpenObleTia(val redirectUrl : String ) : NavigationEvent()
