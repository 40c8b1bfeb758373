package app.auth3

/** What AuthEffectHandler handles: the one-off effects AuthViewModel emits, which implement SetResult. */
typealias AuthEffect = SetResult
