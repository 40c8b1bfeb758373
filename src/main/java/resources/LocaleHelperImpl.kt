package resources

/** The app's language settings (the LocaleHelper the graph gives) under the name AuthViewModel casts to. */
typealias LocaleHelperImpl = app.locale.LanguageSettings
