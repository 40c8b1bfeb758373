/*
 * Holds one country's identifiers, name, phone-number formatting values and IBAN pattern as
 * nullable fields that default to null, all read and written by FenriLixCountriesDtoSerializer.
 */
package app.fenrilix

import kotlinx.serialization.Serializable

@Serializable(with = FenriLixCountriesDtoSerializer::class)
data class FenriLixCountriesDto(
    val phoneAreaCode: String? = null,
    val formattedPhoneAreaCode: String? = null,
    val phoneRegex: String? = null,
    val patternFormat: String? = null,
    val phoneLength: Long? = null,
    val countryId: Long? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val ibanRegex: String? = null,
) {
    companion object;
}
