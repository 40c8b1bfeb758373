package app.checkout.returns

/** What the return options' page rule form sends to its view model. */
interface ReturnOptionAction {
    /** The form was closed without saving. */
    object Dismiss : ReturnOptionAction
}
