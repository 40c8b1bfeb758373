package resources

import country.CountryHelper

/** A CountryHelper that also gives the drawable of the chosen country's flag (AuthViewModel's phone fields show it). */
interface CountryInfoProvider : CountryHelper {
    fun getCountryFlag(): Int
}
