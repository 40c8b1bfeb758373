package countrydata

/** The chosen country under the name AuthViewModel takes it by. */
typealias CountryData = country.CountryHelper
