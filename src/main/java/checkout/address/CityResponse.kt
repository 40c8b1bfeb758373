/*
 * Holds an optional city list on top of the base response; CityResponseSerializer reads the list
 * serializer from the companion table.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CityResponse(
    val cities: List<CityDto>? = null
) : BaseResponse() {
    /**
     * Slot 0, the status, is null because status has its own serializer.
     */
    companion object {
        // Child serializers by element index, created on first use
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CityDto.serializer()) }
        )
    }
}
