package app.preferences

/**
 * Produces no migrations for any context.
 */
@Suppress("WeakerAccess")
val emptyPreferencesProducer: ContextConsumer = { emptyList() }
