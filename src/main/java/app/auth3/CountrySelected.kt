package app.auth3

/** A country was picked for the phone field: its flag drawable, its code and its phone prefix. */
data class CountrySelected(
    val countryFlag: Int,
    val countryCode: String,
    val phonePrefix: String
) : AuthEvent
