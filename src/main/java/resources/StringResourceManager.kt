package resources

/** The app's localized strings under the name the view models and screens inject them by. */
typealias StringResourceManager = app.locale.LocalizedStrings
