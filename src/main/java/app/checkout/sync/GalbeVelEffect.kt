package app.checkout.sync

/** The height and weight (GalbeVel) sheet of the product evaluation screen. */
interface GalbeVelEffect : EvaluationEffect
