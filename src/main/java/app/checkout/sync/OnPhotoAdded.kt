package app.checkout.sync

/** The camera left a new photo in the temp store. */
object OnPhotoAdded : UiEvent
