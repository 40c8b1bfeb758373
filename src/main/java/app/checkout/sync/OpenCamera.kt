package app.checkout.sync

/** Open the camera to add a photo. */
object OpenCamera : EvaluationEffect
