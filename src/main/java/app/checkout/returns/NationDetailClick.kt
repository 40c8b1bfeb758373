package app.checkout.returns

/**
 * Click event; position is kept as a String, not a numeric index.
 */
data class NationDetailClick(val position: String, val countryName: String): ReturnClickEvent
