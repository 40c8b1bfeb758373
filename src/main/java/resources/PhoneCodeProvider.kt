package resources

import country.CountryHelper

/** The country settings under the name the order tracking view model takes its phone code from. */
typealias PhoneCodeProvider = CountryHelper
