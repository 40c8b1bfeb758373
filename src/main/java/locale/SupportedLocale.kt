package locale

/** The languages the app is offered in, by their short code. */
enum class SupportedLocale(val code: String) {
    TR("tr"),
    EN("en"),
    RO("ro"),
}
