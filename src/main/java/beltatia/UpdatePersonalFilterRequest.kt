/*
 * Two optional names, written and read at indices 0 and 1 by
 * UpdatePersonalFilterRequestSerializer.
 */
package beltatia

import kotlinx.serialization.Serializable

@Serializable(with = UpdatePersonalFilterRequestSerializer::class)
data class UpdatePersonalFilterRequest(
    val personalFilterName: String? = null,
    val newPersonalFilterName: String? = null
)
