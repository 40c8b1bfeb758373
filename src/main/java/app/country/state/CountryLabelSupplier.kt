/*
 * Supplies one lazily read label string for CountryUiState. Id 0 resolves a country type from the
 * helper's country code, country id and language id, then maps its ordinal to one of the
 * ByteStringConstants values. Any other id returns the fixed "live".
 */
package app.country.state

import app.di.ByteStringConstants
import app.region.CountryTypeResolver

class CountryLabelSupplier(
    val owner: CountryUiState,
    val id: Int,
) : () -> String {
    override fun invoke(): String = when (id) {
        0 -> {
            val countryHelper = owner.countryHelper
            val countryId = countryHelper.countryId()
            val languageId = countryHelper.languageId()
            val countryCode = countryHelper.countryCode()

            // Picks the label for the country type resolved from the helper's data.
            when (CountryTypeResolver.resolve(countryCode, countryId, languageId).ordinal) {
                // Ordinals above 5 fall to the else branch, which returns this same constant.
                0 -> ByteStringConstants.byteStringN.value
                1 -> ByteStringConstants.byteStringK.value
                2 -> ByteStringConstants.byteStringO.value
                3 -> ByteStringConstants.byteStringE.value
                4 -> ByteStringConstants.byteStringQ.value
                5 -> ByteStringConstants.byteStringG.value
                else -> ByteStringConstants.byteStringN.value
            }
        }

        else -> "live"
    }
}
