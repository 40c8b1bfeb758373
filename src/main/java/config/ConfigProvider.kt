package config

/** The country settings under the name the order tracking screen's view model reads its phone countries from. */
typealias ConfigProvider = country.CountryHelper
