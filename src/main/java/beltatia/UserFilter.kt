/*
 * Optional name and PersonalFilter, written and read by UserFilterSerializer.
 */
package beltatia

import kotlinx.serialization.Serializable

@Serializable(with = UserFilterSerializer::class)
data class UserFilter(
    val filterName: String? = null,
    val personalFilter: PersonalFilter? = null
)
