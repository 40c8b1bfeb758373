/*
 * Holds one cancel reason in four optional fields, each defaulting to null, encoded by
 * CancelReasonDtoSerializer.
 */
package cancelreason

import kotlinx.serialization.Serializable

@Serializable(with = CancelReasonDtoSerializer::class)
data class CancelReasonDto(
    val isClientReasonDescriptionActive: Boolean? = null,
    val reasonDescription: String? = null,
    val reasonId: Long? = null,
    val reasonKey: String? = null
)
