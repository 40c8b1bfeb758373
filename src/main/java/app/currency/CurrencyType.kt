package app.currency

/** The currencies the app's markets pay in, by their ISO code (LazyProvider's kind 15 matches filters against them). */
enum class CurrencyType(val code: String) {
    TRY("TRY"),
    EGP("EGP"),
    AED("AED"),
    SAR("SAR"),
}
