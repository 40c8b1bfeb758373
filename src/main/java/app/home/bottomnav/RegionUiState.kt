/*
 * Holds the country and language values shown on the region screen.
 */
package app.home.bottomnav

data class RegionUiState(
    val country: String,
    val language: String
)
