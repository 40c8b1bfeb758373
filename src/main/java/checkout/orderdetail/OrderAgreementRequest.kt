/*
 * Serializable request body whose fields all default to null; the three-argument constructor sets
 * fileType to 0 and email to null.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
internal data class OrderAgreementRequest(
    val saleOrderId: Long? = null,
    val agreementType: Int? = null,
    val fileType: Int? = null,
    val customerId: Long? = null,
    val email: String? = null
)
{
    constructor(saleOrderId: Long?, agreementType: Int?, customerId: Long?) : this(saleOrderId , agreementType , 0 ,customerId , null)
}
