package app.auth3

/** The name AuthEffectHandler handles the close effect by; the effect is CloseScreen. */
typealias HeaderBinding2 = CloseScreen
