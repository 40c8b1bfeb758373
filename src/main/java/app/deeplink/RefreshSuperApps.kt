package app.deeplink

/**
 * Asks to load the super app list again.
 */
data object RefreshSuperApps : SuperAppCallback
