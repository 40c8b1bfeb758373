/*
 * Carries three nullable strings for creating a profile. The serializer builds it through a
 * secondary constructor that rejects input lacking any of the three elements.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * create profile Digital Stylist
 */

@Serializable(with = CreateProfilePelriRoSerializer::class)
data class CreateProfilePelriRo(
    val profileName: String?,
    val avatarHash: String?,
    val gender: String?
) {
    // Used by the serializer; all three fields must have been read
    constructor(seen: Int, profileName: String?, avatarHash: String?, gender: String?) : this(profileName, avatarHash, gender) {
        // Mask 7 covers bits 1, 2 and 4; seen = 5, with avatarHash absent, gives 5 and 7 = 5 and
        // fails the check.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, CreateProfilePelriRoSerializer.descriptor)
        }
    }
}
