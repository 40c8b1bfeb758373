package app.threedsecure

/** The 3-D Secure sheet's close request, as its view model's onCloseRequested takes it. */
object ThreeDSecureAction

/** The event that closes the 3-D Secure sheet (the name the shrinker gave it). */
object BasketArgs
