package app.deeplink

/**
 * Asks to select the default super app (id 1).
 */
data object SelectDefaultSuperApp : SuperAppCallback
