/*
 * Two nullable store flags, encoded through the hand-written StoreInfoDtoSerializer.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable(StoreInfoDtoSerializer::class)
data class StoreInfoDto(
    val isActiveStore: Boolean? = null,
    val isStore: Boolean? = null,
)
