package guestregister

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the bitMask constructor, so a missing key and an explicit null both give
 * null and cannot be told apart afterwards.
 */
@Serializable(with = GuestRegisterRequestSerializer::class)
public data class GuestRegisterRequest(
    val phoneNumber: String?,
    val activationCode: String?,
    val isIlluminatingTextShowed: Boolean?,
) {
    // Used by the serializer: a field whose bit is not set in bitMask was absent and stays null.
    constructor(
        bitMask: Int,
        phoneNumber: String?,
        activationCode: String?,
        isIlluminatingTextShowed: Boolean?,
    ) : this(
        phoneNumber = if ((bitMask and 1) == 0) null else phoneNumber,
        activationCode = if ((bitMask and 2) == 0) null else activationCode,
        isIlluminatingTextShowed = if ((bitMask and 4) == 0) null else isIlluminatingTextShowed,
    )

    companion object {
    }
}
