// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.loan

import com.mirovia.turkiye.models.payment.BillDetails
import com.mirovia.turkiye.models.payment.BuyerDetails
import com.mirovia.turkiye.models.payment.DeliveryDetails
import com.mirovia.turkiye.models.payment.MokaSubDealerDetails
import com.mirovia.turkiye.models.payment.OrderDetails
import com.mirovia.turkiye.models.payment.OrderProductsDetails
import com.mirovia.turkiye.models.payment.OtherDetails
import com.mirovia.turkiye.models.payment.SubMerchant
import com.mirovia.turkiye.models.payment.Terminal

/** The body of a digital-loan page request. */
data class LoanRequest(
    val merchantName: String?, val orderNumber: String?, val orderAmount: String?, val orderOldPrice: String?,
    val orderComment: String?, val billDetails: BillDetails?, val buyerDetails: BuyerDetails?,
    val settlementTransactionId: String?, val currencyCode: String, val cvv: String?,
    val deliveryDetails: DeliveryDetails?, val enable3D: Boolean, val secure3DModel: String?, val merchantId: Long,
    val mokaSubDealerDetails: MokaSubDealerDetails?, val orderDetails: OrderDetails?, val userId: String?,
    val orderProductsDetails: OrderProductsDetails?, val otherDetails: OtherDetails?, val returnUrl: String?,
    val sourceChannel: String, val subMerchant: SubMerchant?, val terminal: Terminal?,
    val terminalGroupId: String?, val uniqueId: String?, val header: HashMap<String, String>?,
)
