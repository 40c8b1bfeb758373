/*
 * Formats an amount as currency for the device's first configured locale. A zero or null amount
 * gives null, and any exception gives an empty string. Otherwise the result is the formatter's
 * output.
 */
package app.currency

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter(val context: Context) :
    CurrencyFormatterBase() {

    override fun formatAmount(currencyCode: String?, amount: Float?): String? {
        return try {
            if (amount == 0f || amount == null) {
                null
            } else {
                val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
                val formatter = NumberFormat.getCurrencyInstance(locale) as? DecimalFormat
                try {
                    // A known ISO code sets the formatter's currency; an unknown one throws here
                    // and yields null, which leads to the fallback below. A null code makes
                    // getInstance throw a NullPointerException, which only the outer catch
                    // handles, giving "".
                    Currency.getInstance(currencyCode)
                } catch (exception: IllegalArgumentException) {
                    null
                }.also { currency ->
                    currency?.let {
                        formatter?.currency = currency
                    }
                        ?: run {
                            // Unknown currency code: show the code itself as the symbol
                            DecimalFormatSymbols.getInstance(locale).apply {
                                this.currencySymbol = currencyCode
                            }.also {
                                formatter?.decimalFormatSymbols = it
                            }
                        }
                }.let {
                    formatter?.format(amount)
                }
            }
        } catch (e: Exception) {
            ""
        }
    }
}
