package checkout.orderlist

import kotlinx.serialization.Serializable

/**
 * Decoding builds through the seen constructor, so adding a property needs a matching descriptor
 * element, bit and serializer branch.
 */
@Serializable(with = OrderHistoryPopupDtoSerializer::class)
data class OrderHistoryPopupDto(
    val title : String? = null,
    val text : String? = null,
    val iconUrl : String? = null,
) {
    /** Used by [OrderHistoryPopupDtoSerializer]; an element whose bit is not set in [seen] stays null. */
    constructor(seen: Int, title: String?, text: String?, iconUrl: String?) : this(
        if ((seen and 0x1) == 0) null else title,
        if ((seen and 0x2) == 0) null else text,
        if ((seen and 0x4) == 0) null else iconUrl,
    )

    companion object
}
