/*
 * Serializable holder of one optional name, written and read by
 * DeletePersonalFilterRequestSerializer.
 */
package beltatia

import kotlinx.serialization.Serializable

@Serializable(with = DeletePersonalFilterRequestSerializer::class)
data class DeletePersonalFilterRequest(
    val personalFilterName: String? = null
)
