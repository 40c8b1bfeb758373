package app.country

/** The country settings under the name that these screens import. */
typealias CountryHelper = country.CountryHelper
