package locationsearch

import android.location.Address
import kotlin.coroutines.Continuation

/** Puts the addresses a search found into [viewModel]'s state ([kind] 0: a search by coordinates). */
class LocationResultHandler(
    private val viewModel: LocationSearchViewModel,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (List<Address>) -> Unit {
    override suspend fun invoke(addresses: List<Address>) {
        viewModel.updateState(addresses)
    }
}
