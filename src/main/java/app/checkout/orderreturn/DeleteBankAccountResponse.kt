/*
 * Defines the decoded response to a bank account deletion, which carries an optional list of bank
 * accounts on top of BaseResponse.
 */
package app.checkout.orderreturn

import app.network.model.BaseResponse
import checkout.orderreturn.paymentoption.BankAccountDto
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class DeleteBankAccountResponse(
    val bankAccountList: ArrayList<BankAccountDto>? = null
) : BaseResponse()
