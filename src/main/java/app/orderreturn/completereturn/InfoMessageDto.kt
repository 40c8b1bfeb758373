package app.orderreturn.completereturn

/**
 * Handled by InfoMessageDtoSerializer, which calls the secondary constructor with the mask in
 * second position.
 */
@kotlinx.serialization.Serializable(with = app.orderreturn.completereturn.InfoMessageDtoSerializer::class)
data class InfoMessageDto(
    val icon: String? = null,
    val message: String? = null,
    val clickableMessage: String? = null,
    val trackingUrlForClickableMessage: String? = null
) {
    // Used by the serializer: each bit of `seen` marks the matching element as decoded, unset ones become null
    constructor(
        icon: String?,
        seen: Int,
        message: String?,
        clickableMessage: String?,
        trackingUrlForClickableMessage: String?
    ) : this(
        if ((seen and 1) == 0) null else icon,
        if ((seen and 2) == 0) null else message,
        if ((seen and 4) == 0) null else clickableMessage,
        if ((seen and 8) == 0) null else trackingUrlForClickableMessage
    )

    companion object
}
