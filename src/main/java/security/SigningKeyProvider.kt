package security

/** The signing key: the country code, read on first use. */
class SigningKeyProvider(val lazyCountryExtra: Lazy<Any?>)
