/*
 * Result model with three nullable fields, read and written through BaseResultDtoSerializer; the
 * secondary constructor takes that serializer's seen bitmask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.preregister

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BaseResultDtoSerializer::class)
data class BaseResultDto(
    val message: String?,
    val isConfirmed: Boolean?,
    val validationType: String?,
) {
    // Used by the serializer; all three fields are required
    constructor(
        seen: Int,
        isConfirmed: Boolean?,
        message: String?,
        validationType: String?
    ) : this(
        message = message,
        isConfirmed = isConfirmed,
        validationType = validationType,
    ) {
        // 0x7 sets bits 0 to 2, one bit per element index. For example, seen 0b101 lacks
        // isConfirmed, so it throws.
        if (0x7 != seen and 0x7) throwMissingFieldException(
            seen,
            0x7,
            BaseResultDtoSerializer.descriptor
        )
    }

    companion object
}
