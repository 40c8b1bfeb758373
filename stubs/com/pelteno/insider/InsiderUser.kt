// Stand-in for the Insider SDK's user (see Insider.kt): it keeps the identifiers of the last login.
package com.pelteno.insider

class InsiderUser {

    var identifiers: InsiderIdentifiers? = null
        private set

    val isLoggedIn: Boolean get() = identifiers != null

    /** Logs in with [identifiers]; [callback] gets the user's id, here the first identifier given. */
    fun login(identifiers: InsiderIdentifiers, callback: (String) -> Unit) {
        this.identifiers = identifiers
        callback(identifiers.values.values.firstOrNull() ?: "")
    }

    fun logout() {
        identifiers = null
    }
}
