package app.auth3

/** The e-mail field's text changed. */
data class EmailInputChanged(val text: String) : AuthEvent
