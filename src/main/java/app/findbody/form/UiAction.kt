package app.findbody.form

/** What the find-your-size form sends its view model (ProductBodySizeViewModel.handleIntent). */
interface UiAction

/** The form's results: the entered sizes (ExploreGarmentResult) and each field's validity. */
interface ExploreResult : UiAction

/** The form's back button. */
object BackClick : UiAction

/** The clarification text's link. */
object ClarificationClick : UiAction

/** The form closes (its effect after the back button). */
object CheckoutArgs : FormEvent
