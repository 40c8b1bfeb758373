/*
 * Holds title strings for the region screen's labels.
 */
package app.home.bottomnav

data class RegionViewState(
    val regionTitle: String,
    val countryTitle: String,
    val languageTitle: String
)
