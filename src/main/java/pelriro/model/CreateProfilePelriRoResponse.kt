@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.network.model.BaseResponse
import app.network.model.ResponseStatus

@Serializable(with = CreateProfilePelriRoResponseSerializer::class)
data class CreateProfilePelriRoResponse(
    val profileData: ProfileData ?
) : BaseResponse() {
    /** The response's status, set by the serializer's constructor below when the input has one. */
    override var status: ResponseStatus? = null

    // Used by the serializer; profileData is required, status is optional
    constructor(seen: Int, status: ResponseStatus?, profileData: ProfileData?) : this(profileData) {
        // Bit 2 is profileData. A seen of 1 (status only) throws here, before status is assigned.
        if (2 != (seen and 2)) {
            throwMissingFieldException(seen, 2, CreateProfilePelriRoResponseSerializer.descriptor)
        }
        // An absent status keeps the base class default
        if ((seen and 1) != 0) {
            // A status that is present but null also replaces the default.
            this.status = status
        }
    }
}
