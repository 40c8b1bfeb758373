/*
 * Holds one return-option message with its text, numeric type and active and visible flags, all
 * nullable and null by default. In the mask constructor bit 1 is message, 2 messageType, 4
 * isActive and 8 isVisible, so a mask of 5 keeps message and isActive.
 */
package app.checkout.orderreturn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ReturnOptionMessageDto(
    @SerialName(value = "message")
    public val message: String? = null,
    @SerialName(value = "messageType")
    public val messageType: Int? = null,
    @SerialName(value = "isActive")
    public val isActive: Boolean? = null,
    @SerialName(value = "isVisible")
    public val isVisible: Boolean? = null
) {
    // Used by the serializer: a field whose bit is unset in seenFields stays null.
    public constructor(
        seenFields: Int,
        message: String?,
        messageType: Int?,
        isActive: Boolean?,
        isVisible: Boolean?
    ) : this(
        if ((seenFields and 1) == 0) null else message,
        if ((seenFields and 2) == 0) null else messageType,
        if ((seenFields and 4) == 0) null else isActive,
        if ((seenFields and 8) == 0) null else isVisible
    )
}
