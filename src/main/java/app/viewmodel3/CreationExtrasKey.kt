package app.viewmodel3

/** A creation-extras key of any value type, as the merged helper that serves as one names it. */
typealias CreationExtrasKey = CreationExtras.Key<Any?>
