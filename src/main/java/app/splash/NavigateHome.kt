/*
 * A view event that carries one splash image URL.
 */
package app.splash

data class NavigateHome(val splashImageUrl: String) : ViewEventFlow()
