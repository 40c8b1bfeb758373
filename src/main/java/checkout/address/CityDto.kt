package checkout.address

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object still decodes.
 */
@Serializable
data class CityDto(
    val id: Long? = null,
    val cityId: Long? = null,
    val name: String? = null,
    val selected: Boolean? = null
)
