/*
 * Immutable set of home screen strings: search hint, welcome texts, tooltip text and app name.
 */
package app.home

data class HomeViewState(
    val searchHint: String,
    val welcomeBack: String,
    val welcome: String,
    val multipleHomePageTooltip: String,
    val appName: String
)
