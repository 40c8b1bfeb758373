/*
 * Wraps the landing page title as an immutable view state.
 */
package app.home

data class LandingPageViewState(
  val title: String
)
