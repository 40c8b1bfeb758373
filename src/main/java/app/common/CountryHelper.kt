package app.common

/** The app's country helper, under the package the add-address view model imports it from. */
typealias CountryHelper = country.CountryHelper
