package app.checkout6

/** The agreement's info button was tapped. */
data object OnInfoButtonClick : UiEvent
