/*
 * Carries an optional status flag and message, which ResendPriteRixBodyResponseSerializer reads
 * and writes.
 */
package app.priterix.model

import kotlinx.serialization.Serializable

@Serializable(with = ResendPriteRixBodyResponseSerializer::class)
data class ResendPriteRixBodyResponse(
    val status: Boolean? = null,
    val message: String? = null,
)
