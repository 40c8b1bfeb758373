/*
 * Serializable currency record; all seven fields are nullable and default to null, so missing keys
 * decode as null.
 */
package precheckout.country

import kotlinx.serialization.Serializable

@Serializable
data class SupportedCurrency(
    val currencyId: Long? = null,
    val description: String? = null,
    val displayOrder: Int? = null,
    val precision: Int? = null,
    val shortCode: String? = null,
    val symbol: String? = null,
    val isDefault: Boolean? = null
)
