package evaluation2

/** What EvaluationViewModel sends on its eventFlow for the evaluation success screen to act on. */
interface CheckoutArgs
