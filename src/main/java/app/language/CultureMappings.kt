package app.language

/**
 * Culture tags that stand for another tag when the app's locale is set (LanguageSettings and
 * BaseActivity). The app keeps no alias: every stored culture is used as it is.
 */
val cultureMappings: Map<String, String> = emptyMap()
