package locationsearch

import android.app.Application
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import uistate.LoadingChanged

/** A location search's state: whether it is loading, and the addresses found at the last point. */
data class LocationSearchState(val isLoading: Boolean = false, val addresses: List<Address> = emptyList())

/** Searches addresses by the device's location, through the platform's geocoder. */
class LocationSearchViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow(LocationSearchState())

    @Suppress("DEPRECATION")
    suspend fun addressesAt(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        withContext(Dispatchers.IO) {
            runCatching { Geocoder(getApplication()).getFromLocation(latitude, longitude, maxResults) }
                .getOrNull().orEmpty()
        }

    fun updateState(change: LoadingChanged) {
        state.value = state.value.copy(isLoading = change.isLoading)
    }

    fun updateState(addresses: List<Address>) {
        state.value = state.value.copy(addresses = addresses)
    }
}
