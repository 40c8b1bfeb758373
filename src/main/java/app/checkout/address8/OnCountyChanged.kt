package app.checkout.address8

/** A county was picked: the view looks up the stores of [cityId] and [countyId]. */
data class OnCountyChanged(val cityId: Long, val countyId: Long) : ViewEvent
