package session

import app.session4.CustomerSessionStore

/** The signed-in user as the item request (MultiStepSuspendLambda's kind 3) reads it. */
class UserProvider(private val sessionStore: CustomerSessionStore) {
    /** Null for a guest or a customer who is not signed in. */
    fun currentUser(): User? = if (sessionStore.isLoggedIn()) User(sessionStore.getCustomerId()) else null

    data class User(val userId: Long)
}
