/*
 * Runs a nearby-address lookup for one coordinate pair on the fetcher's dispatcher and emits its
 * result into the collector once.
 */
package app.checkout

import app.remote.NearbyAddressFlow
import app.remote.ProductFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Emits the nearby address result for the given coordinates. */
class LocationRequestCoroutine(
    private val fetcher: ProductFetcher,
    private val latitude: Double,
    private val longitude: Double,
    private val firstFlag: Boolean?,
    private val secondFlag: Boolean?,
) {
    /**
     * NearbyAddressFlow is passed as the withContext block, so it runs on dependencies.dispatcher.
     * Both flags are passed through unchanged and may be null.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        val dependencies = fetcher.dependencies
        collector.emit(
            withContext(
                dependencies.dispatcher,
                NearbyAddressFlow(
                    dependencies = dependencies,
                    latitude = latitude,
                    longitude = longitude,
                    flag1 = firstFlag,
                    flag2 = secondFlag,
                ),
            ),
        )
    }
}
