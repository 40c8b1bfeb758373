package app.checkout.returns

/**
 * Click event; position is kept as a String, not a numeric index.
 */
data class NationDetailClick(val position: String, val countryName: String): ReturnClickEvent {
    /** The position and the country under the names ReturnOptionViewModel reads them by. */
    val id: String get() = position
    val name: String get() = countryName
}
