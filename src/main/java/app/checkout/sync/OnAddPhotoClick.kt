package app.checkout.sync

/** The add-photo button was tapped. */
object OnAddPhotoClick : UiEvent
