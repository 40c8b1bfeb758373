package evaluation2

/** Opens the evaluation of the tapped waiting product, which the view model keeps under "evaluation". */
object NavigateToWaitingEvaluations : CheckoutArgs
