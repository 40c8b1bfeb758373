package app.auth3

/** What the user does on the sign-in screens (login, register, guest, password); the auth view model acts on each. */
interface AuthEvent
