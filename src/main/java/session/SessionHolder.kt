package session

/** The customer's session under the name AuthViewModel takes it by. */
typealias SessionHolder = app.session4.CustomerSessionStore
