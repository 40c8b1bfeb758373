package pelriro

/** The questionnaire screen opened. */
object OnStart : UiEvent

/** The continue button was tapped. */
object OnContinueClicked : UiEvent

/** The result button was tapped. */
object OnResultClicked : UiEvent

/** The year question at [questionIndex] was tapped: its picker opens. */
data class OnDateClicked(val questionIndex: Int) : UiEvent

/** The view model asks the screen to close. */
object CloseScreen : Effect
