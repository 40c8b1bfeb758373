package checkout.orderlist

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the seen constructor, where key is bit 0x1 and value is bit 0x2.
 */
@Serializable(with = TimeFilterDtoSerializer::class)
data class TimeFilterDto(
    val key : String? = null,
    val value : String? = null,
) {
    /** Used by [TimeFilterDtoSerializer]; an element whose bit is not set in [seen] stays null. */
    constructor(seen: Int, key: String?, value: String?) : this(
        if ((seen and 0x1) == 0) null else key,
        if ((seen and 0x2) == 0) null else value,
    )

    companion object
}
