package app.checkout.sync

/** The star rating was changed to [rating]. */
data class OnRatingChanged(val rating: Int) : UiEvent
