package app.currency

/**
 * Formats a price for the stories feed: a currency code and an amount give the text shown.
 */
abstract class CurrencyFormatterBase {
    abstract fun formatAmount(currencyCode: String?, amount: Float?): String?
}
