package app.checkout6

/** The address row's pick point list link was tapped. */
data object OnPickPointListClick : UiEvent
