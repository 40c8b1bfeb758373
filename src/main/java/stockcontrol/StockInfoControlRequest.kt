package stockcontrol

import kotlinx.serialization.Serializable

/**
 * All fields default to null. The shown code allows a request with a single productId, a
 * productIds list, or both.
 */
@Serializable
internal data class StockInfoControlRequest
constructor(
    val email: String? = null,
    val productId: Long? = null,
    val productIds: List<String>? = null,
) {
    // Used when decoding: a field whose bit is not set in seen was absent and stays null
    constructor(seen: Int, email: String?, productId: Long?, productIds: List<String>?) : this(
        email = if ((seen and 1) == 0) null else email,
        productId = if ((seen and 2) == 0) null else productId,
        productIds = if ((seen and 4) == 0) null else productIds,
    )
}
