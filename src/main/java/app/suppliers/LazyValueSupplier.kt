package app.suppliers

import app.country.state.CountryUiState
import app.di.ByteStringConstants

/**
 * One of the SDK keys that [CountryUiState] reads lazily, by [id]. The keys are masked values,
 * which this build holds emptied, so each is the default masked string.
 */
class LazyValueSupplier(val owner: CountryUiState?, val id: Int) : () -> String {
    constructor(id: Int) : this(null, id)

    override fun invoke(): String = ByteStringConstants.defaultByteString.value
}
