/*
 * Wraps an optional list of ProfileResponse entries.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfilesResponse(
    var profiles: ArrayList<ProfileResponse>? = null
) {
    override fun toString(): String {
        return "ProfilesResponse(profiles=$profiles)"
    }
}
