package app.signing

import app.country.state.CountryUiState
import java.security.MessageDigest

/**
 * The signature that every request of the app carries (X-Signature): a SHA-256 digest of the
 * device's id and the app's signing key, made once on first use.
 */
class RequestSigner(
    private val androidId: String,
    private val keys: CountryUiState,
) {
    val signature: Lazy<String> = lazy {
        MessageDigest.getInstance("SHA-256")
            .digest((androidId + keys.lazyCountryRegion.value).toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
