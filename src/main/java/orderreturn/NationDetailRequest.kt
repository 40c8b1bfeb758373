/*
 * Holds an optional country id, encoded by NationDetailRequestSerializer.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable(with = NationDetailRequestSerializer::class)
data class NationDetailRequest(
    val countryId: Long?,
)
