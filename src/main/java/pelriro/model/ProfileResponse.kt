/*
 * Holds the fields of one profile, all nullable and defaulting to null.
 */
package pelriro.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    var selectedAvatarUrl:String? = null,
    var hash:String? = null,
    var name: String? = null,
    var birthYear: Int? = null,
    var gender: String? = null,
    var lastUpdated: Boolean? = null,
    var myself: Boolean? = null,
    var avatarHash: String? = null

    )
{
    /**
     * Replaces the data-class toString; prints birthYear under the label birthyear.
     */
    override fun toString(): String {
        return "ProfileResponse(selectedAvatarUrl=$selectedAvatarUrl, hash=$hash" +
                ", name=$name, birthyear=$birthYear, gender=$gender" +
                ", lastUpdated=$lastUpdated, myself=$myself, avatarHash=$avatarHash)"
    }
}
