/*
 * Serializable request body wrapping a single BankAccountRequest, which may be null.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class InsertBankAccountRequest(
        val bankAccount: BankAccountRequest ?= null
)
