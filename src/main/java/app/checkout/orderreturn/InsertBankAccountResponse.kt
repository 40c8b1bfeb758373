/*
 * Reply to adding a bank account; bankAccount is null when the payload omits it.
 */
package app.checkout.orderreturn

import app.network.model.BaseResponse
import checkout.orderreturn.paymentoption.BankAccountDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.InsertBankAccountResponse")
data class InsertBankAccountResponse(
    val bankAccount: BankAccountDto? = null
) : BaseResponse()
