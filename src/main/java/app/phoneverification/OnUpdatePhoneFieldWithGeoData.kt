/*
 * Carries a country's phone regex, prefix and display pattern into the screen state.
 */
package app.phoneverification

internal data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : UiEvent
