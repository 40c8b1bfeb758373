package preferences

import app.session4.SessionPreferences

/** The stored session values that the item request (MultiStepSuspendLambda's kind 3) reads for a guest. */
class AppPreferences(private val sessionPreferences: SessionPreferences) {
    /** A guest is known by the token of the guest session; empty before one is stored. */
    val guestId: String get() = sessionPreferences.guestSessionToken
}
