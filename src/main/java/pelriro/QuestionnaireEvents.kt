package pelriro

/** The questionnaire screen opened. */
object OnStart : UiEvent

/** The continue button was tapped. */
object OnContinueClicked : UiEvent

/** The result button was tapped. */
object OnResultClicked : UiEvent

/** The view model asks the screen to close. */
object CloseScreen : Effect
