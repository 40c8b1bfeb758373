package checkout.address

import kotlinx.serialization.Serializable

/**
 * Serializable record of four optional fields, each null when its key is absent.
 */
@Serializable
data class NeighborhoodDto(
    val streetId: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val selected: Boolean? = null
)
