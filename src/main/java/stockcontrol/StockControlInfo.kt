package stockcontrol

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload missing either one still decodes.
 */
@Serializable
internal data class StockControlInfo(
    val stockMessages: String? = null,
    val stockControlResult: Boolean? = null,
) {
    // Used when decoding: a field whose bit is not set in seen was absent and stays null
    constructor(seen: Int, stockMessages: String?, stockControlResult: Boolean?) : this(
        stockMessages = if ((seen and 1) == 0) null else stockMessages,
        stockControlResult = if ((seen and 2) == 0) null else stockControlResult,
    )
}
