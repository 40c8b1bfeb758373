package app.findbody.form

/** What the find-your-size form sends its view model (ProductBodySizeViewModel.handleIntent). */
interface UiAction

/** The form's results: the entered sizes (ExploreGarmentResult) and each field's validity. */
interface ExploreResult : UiAction
