package app.checkout.sync

/** One-off effects of the product evaluation screen, as its effect handler (effectHandlerCoroutine) takes them. */
interface EvaluationEffect

/** The add-photo button's camera, under the name the effect handler checks it by. */
typealias CameraEffect = OpenCamera

/** The evaluation was saved: its success screen follows. */
object EvaluationSuccessEffect : EvaluationEffect

/** A photo too large to send: the warning that offers to take it again. */
object BigPhotoWarningEffect : EvaluationEffect
