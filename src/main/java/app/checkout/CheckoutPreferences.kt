package app.checkout

import javax.inject.Inject

/** The checkout's preferences, as the change-password view model is given them (no member read yet). */
class CheckoutPreferences @Inject constructor()
