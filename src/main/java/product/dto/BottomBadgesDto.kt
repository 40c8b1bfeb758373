/*
 * Holds one bottom badge's stock alert text and numeric type, both null when absent.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BottomBadgesDto(
    @SerialName("StockAlertText") val stockAlertText: String? = null,
    @SerialName("Type") val type: Int? = null,

    )
