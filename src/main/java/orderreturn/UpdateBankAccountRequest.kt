/*
 * Serializable request pairing a bank account id with a status flag, both nullable.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBankAccountRequest(
        val bankAccountId: Long ?= null,
        val status: Boolean ?= null
)
