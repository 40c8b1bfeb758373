package app.checkout

import javax.inject.Inject

/** The checkout's router, as the phone verification view model is given it (no member used yet). */
class CheckoutRouter @Inject constructor()
