package app.auth3

/** The name AuthFragment sends its onStart event by; the event is ScreenStarted. */
typealias ServiceCallContinuation = ScreenStarted
