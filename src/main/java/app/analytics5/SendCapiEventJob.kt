/*
 * Builds a JSON payload for one event on the IO dispatcher, then posts it through the held service
 * with a bearer authorization header.
 */
package app.analytics5

import analytics.event4.CapiEvent
import app.capi.CapiEventPayloadBuilder
import app.core.CapiServices
import app.di.ByteStringConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SendCapiEventJob(
    private val services: CapiServices,
    private val eventProvider: CapiEvent
) {
    suspend fun send() {
        try {
            val mediaType = "application/json".toMediaType()
            val payload = withContext(Dispatchers.IO) {
                CapiEventPayloadBuilder(services.contextHolder, eventProvider).build()
            }.toString()
            val body = payload.toRequestBody(mediaType)
            services.capiService.cpiEventData(
                body,
                "Bearer ${ByteStringConstants.bearerToken.value}"
            )

        } catch (e: Exception) {
            // Any failure in building or sending ends here, so send() never throws to its caller
            // and the event is dropped.
            e.printStackTrace()
        }
    }
}
