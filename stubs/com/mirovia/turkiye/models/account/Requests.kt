// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.account

/** The bodies of MasterPass's account calls, sent as JSON. */
data class AddCardRequest(
    val merchantId: Long, val accountKey: String?, val userId: String?, val accountKeyType: String?,
    val cardNumber: String, val expiryDate: String?, val cvv: String?, val cardAlias: String?,
    val cardHolderName: String?, val sourceChannel: String?, val platform: String, val deviceId: String,
    val saveCard: Boolean?, val authType: String?, val header: HashMap<String, String>?,
)

data class AddUserIdRequest(
    val userId: String?, val merchantId: Long, val phone: String?, val email: String?, val sourceChannel: String,
)

data class CompleteRegistrationRequest(
    val merchantId: Long, val uniqueid: String?, val phone: String?, val sourceChannel: String,
    val Usets: Boolean?, val PAddressInfo: String?,
)

data class LinkToMerchantRequest(val uniqueid: String?, val merchantId: Long, val sourceChannel: String)

data class RecurringOrderDeleteRequest(
    val accountChangeType: String?, val rtaCode: String?, val authorizationType: String?, val orID: String?,
    val deviceId: String, val merchantId: Long, val legalAgreements: String?, val oriAc: String?,
    val sourceChannel: String,
)

data class RecurringOrderRegisterRequest(
    val orderNumber: String?, val orderAmount: String?, val merchantId: Long, val userName: String?,
    val returnUrl: String?, val orderComment: String?, val sourceChannel: String, val deviceId: String,
    val authType: String?, val header: String?,
)

data class RecurringOrderUpdateRequest(
    val orderNumber: String?, val orderAmount: String?, val userName: String?, val returnUrl: String?,
    val merchantId: Long, val orderComment: String?, val userId: String?, val sourceChannel: String,
)

data class RemoveCardRequest(val merchantId: Long, val checkId: String?, val userId: String?, val sourceChannel: String)

data class UpdateUserIdRequest(
    val userId: String?, val merchantId: Long, val orID: String?, val orPhone: String?, val sourceChannel: String,
)

data class UpdateUserMsisdnRequest(val oriAc: String?, val nAccount: String?, val merchantId: Long, val sourceChannel: String)
