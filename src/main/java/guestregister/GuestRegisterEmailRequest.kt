/*
 * Holds the email, illuminating-text flag and alert choice for a guest registration request.
 * GuestRegisterEmailRequestSerializer converts it to and from the wire and builds it through the
 * bitMask constructor, so absent fields stay null.
 */
package guestregister

import kotlinx.serialization.Serializable

@Serializable(with = GuestRegisterEmailRequestSerializer::class)
public data class GuestRegisterEmailRequest(
    val email: String?,
    val isIlluminatingTextShowed: Boolean?,
    val alertMeWithEMail: Boolean?,
) {
    /**
     * Sets alertMeWithEMail to false. A decoded body without that key goes through the bitMask
     * constructor instead and leaves it null.
     */
    constructor(
        email: String?,
        isIlluminatingTextShowed: Boolean?,
    ) : this (
        email = email,
        isIlluminatingTextShowed = isIlluminatingTextShowed,
        alertMeWithEMail = false,
    )

    // Used by the serializer: a field whose bit is not set in bitMask was absent and stays null.
    constructor(
        bitMask: Int,
        email: String?,
        isIlluminatingTextShowed: Boolean?,
        alertMeWithEMail: Boolean?,
    ) : this (
        email = if ((bitMask and 1) == 0) null else email,
        isIlluminatingTextShowed = if ((bitMask and 2) == 0) null else isIlluminatingTextShowed,
        alertMeWithEMail = if ((bitMask and 4) == 0) null else alertMeWithEMail,
    )

    companion object {
    }
}
