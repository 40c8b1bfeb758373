package locationrequest

import android.location.Address
import locationsearch.LocationSearchViewModel

/** Looks up the addresses at a point (at most [maxResults]) through [viewModel]'s geocoder. */
class CoordinatesRequest(
    private val viewModel: LocationSearchViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val maxResults: Int,
) : suspend () -> List<Address> {
    override suspend fun invoke(): List<Address> = viewModel.addressesAt(latitude, longitude, maxResults)
}
