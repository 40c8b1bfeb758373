/*
 * BaseResponse subclass whose countries list is null when absent from the payload.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
public data class GeoBlockingCountryRuleResponse(
    public val countries: List<GeoBlockingCountryDto>? = null
) : BaseResponse()
