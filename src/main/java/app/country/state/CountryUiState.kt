package app.country.state

import app.config.AppConfig
import app.suppliers.LazyValueSupplier
import country.CountryHelper

class CountryUiState(
    val config: AppConfig,
    val countryHelper: CountryHelper,
) {
    /**
     * Each value is computed once, on first access, and lazy() synchronizes that first
     * computation. Each id must match a branch in its supplier.
     */
    val lazyCountryName: Lazy<String> = lazy(LazyValueSupplier(this, 3))
    val lazyCountryCode: Lazy<String> = lazy(LazyValueSupplier(this, 14))
    val lazyCountryFlag: Lazy<String> = lazy(LazyValueSupplier(this, 15))
    val lazyCountryRegion: Lazy<String> = lazy(LazyValueSupplier(16))
    val lazyCountryLabel: Lazy<String> = lazy(CountryLabelSupplier(this, 0))
    val lazyCountryPhone: Lazy<String> = lazy(LazyValueSupplier(this, 4))
    val lazyCountryIcon: Lazy<String> = lazy(LazyValueSupplier(5))
    val lazyCountryEnglishName: Lazy<String> = lazy(LazyValueSupplier(6))
    val lazyCountryTitle: Lazy<String> = lazy(LazyValueSupplier(this, 7))
    /**
     * CountryLabelSupplier has no branch for id 1, so this is always "live".
     */
    val lazyCountryHint: Lazy<String> = lazy(CountryLabelSupplier(this, 1))
    val lazyCountryError: Lazy<String> = lazy(LazyValueSupplier(this, 8))
    val lazyCountrySelection: Lazy<String> = lazy(LazyValueSupplier(this, 9))
    val lazyCountryOptions: Lazy<String> = lazy(LazyValueSupplier(this, 10))
    val lazyCountryDefault: Lazy<String> = lazy(LazyValueSupplier(this, 11))
    val lazyCountryFooter: Lazy<String> = lazy(LazyValueSupplier(this, 12))
    val lazyCountryExtra: Lazy<String> = lazy(LazyValueSupplier(13))

    /**
     * The MasterPass settings among these keys under the names the MasterPass launch reads them
     * by, in the order app.payment2.PaymentViewModel passes them to MasterPass.
     */
    val clientId: Lazy<String> get() = lazyCountryError
    val url: Lazy<String> get() = lazyCountrySelection
    /** The second MasterPass URL (the key between the URL and the merchant name), taken when the launch asks for it. */
    val alternateUrl: Lazy<String> get() = lazyCountryOptions
    val merchantName: Lazy<String> get() = lazyCountryDefault
    val programName: Lazy<String> get() = lazyCountryFooter
}
