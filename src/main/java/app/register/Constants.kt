package app.register

/** The keys the register screen hands on: where the login screen was opened from, and the region screen's entry flag. */
object Constants {
    object WebConstants {
        /** The login screen was opened from the auth (register) screen. */
        const val AUTH = "auth"
    }

    object DataKey {
        /** The region screen was opened from an account screen. */
        const val ACCOUNT_SCREEN = "accountScreen"
    }
}
