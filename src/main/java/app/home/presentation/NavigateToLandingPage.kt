/*
 * Event opening a native landing page, identified by view name and key.
 */
package app.home.presentation

data class NavigateToLandingPage(
    val view: String = "LandingPage",
    val viewKey: String,
) : HomeTabEvent
