// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.moneysend

/** Who receives money that is sent. */
class RecipientDetail

/** The body of a money-send call. */
data class MoneySendRequest(
    val merchantId: Long, val userId: String?, val otherId: String?, val rtaCode: String?,
    val orderNumber: String?, val orderAmount: String?, val orderComment: String?,
    val settlementTransactionId: String?, val terminalGroupId: String?, val sourceChannel: String,
    val currency: String?, val authType: String?, val secure3DModel: String?, val returnUrl: String?,
    val moneySendType: String?, val header: HashMap<String, String>?, val recipientDetail: RecipientDetail,
)
