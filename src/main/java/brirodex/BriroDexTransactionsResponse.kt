/*
 * Wraps the transaction DTO in a BaseResponse subclass. The JSON key dataTransaction fills
 * briroDexTransaction, and that property stays null when the key is absent.
 */
package brirodex

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.brirodex.BriroDexTransactionsResponse")
data class BriroDexTransactionsResponse(
    @SerialName("dataTransaction")
    val briroDexTransaction: BriroDexTransactionDto? = null,
) : BaseResponse()
