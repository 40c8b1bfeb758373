/*
 * Carries one bank account's details, such as owner, bank, IBAN and its masked form, as a
 * serializable data class.
 */
package checkout.orderreturn.paymentoption

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so missing keys decode to null.
 */
@Serializable
data class BankAccountDto(
    val bankAccountId: Long? = null,
    val bankId: Long? = null,
    val accountOwner: String? = null,
    val ibanNumber: String? = null,
    val description: String? = null,
    val bankAccountName: String? = null,
    val bankName: String? = null,
    val status: Boolean? = null,
    val taxNumber: String? = null,
    val bankCode: String? = null,
    val maskedIban: String? = null,
    val bankImageUrl: String? = null,
    val accountNumber: String? = null
)
