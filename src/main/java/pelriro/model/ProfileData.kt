/*
 * Holds four nullable profile strings. ProfileDataSerializer builds it through the secondary
 * constructor, whose seen bitmask, passed second, must have all four bits set (mask 15) or a
 * missing-field error is thrown.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * profile Data
 */

@Serializable(with = ProfileDataSerializer::class)
data class ProfileData(
    val profileHash: String?,
    val profileName: String?,
    val gender: String?,
    val avatarHash: String?
) {
    // Used by the serializer; all four fields must have been read
    constructor(profileHash: String?, seen: Int, profileName: String?, gender: String?, avatarHash: String?) :
        this(profileHash, profileName, gender, avatarHash) {
        // For example, seen = 11 lacks gender's bit 4, so the check throws.
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, ProfileDataSerializer.descriptor)
        }
    }
}
