package app.region

/** The countries whose set-ups differ, told apart by code and id; OTHER for the rest. */
enum class CountryType { TURKEY, BULGARIA, ROMANIA, SERBIA, EGYPT, IRAQ, OTHER }

object CountryTypeResolver {
    fun resolve(countryCode: String, countryId: Long, languageId: Long): CountryType = when {
        countryCode == "TR" && countryId == 1L -> CountryType.TURKEY
        countryCode == "BG" && countryId == 52L -> CountryType.BULGARIA
        countryCode == "RO" && countryId == 50L -> CountryType.ROMANIA
        countryCode == "RS" && countryId == 125L -> CountryType.SERBIA
        countryCode == "EG" && countryId == 8L -> CountryType.EGYPT
        countryCode == "IQ" && countryId == 13L -> CountryType.IRAQ
        else -> CountryType.OTHER
    }
}

/** The type of the country this helper holds (the add-address form asks for its rules by it). */
fun country.CountryHelper.getCountryType(): CountryType = CountryTypeResolver.resolve(countryCode(), countryId(), languageId())
