package app.settings

/** The app's remote settings as the crash reporter receives them. */
class AppSettings
