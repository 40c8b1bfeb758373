package app.core

import analytics.event4.CapiEvent
import app.country.state.CountryUiState
import app.viewmodel3.AppContextHolder
import com.lcw.analytics.service.CapiService
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends conversion events to the conversions API (CAPI) as JSON. */
class CapiAdapter(
    private val life: CapiService,
    private val context: AppContextHolder,
    private val link: CountryUiState,
) {
    suspend fun send(event: CapiEvent) {
        val body = Json.encodeToString(CapiEvent.serializer(), event).toRequestBody("application/json".toMediaType())
        life.cpiEventData(body, null)
    }
}
