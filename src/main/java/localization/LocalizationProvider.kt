package localization

import country.CountryHelper
import resources.StringResourceManager

/** The localized strings and the chosen country that AuthViewModel builds its texts from. */
class LocalizationProvider(
    val stringResourceManager: StringResourceManager,
    val countryProvider: CountryHelper
)
