package app.auth3

/** The name AuthEffectHandler handles a finished login by; the effect is LoginCompleted. */
typealias NavigateToAccount = LoginCompleted
