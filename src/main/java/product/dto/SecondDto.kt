/*
 * Holds optional text for body size title and content, not-exist statements and reminder info.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class SecondDto(
    val bodySizeTitle: String? = null,
    val bodySizeContent: String? = null,
    val notExistStatement: String? = null,
    val reminderInfo: String? = null,
    val notExistStatementBold: String? = null,
)
