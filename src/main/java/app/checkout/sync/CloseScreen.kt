package app.checkout.sync

/** Leave the evaluation screen. */
object CloseScreen : EvaluationEffect
