// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.payment

/** The bodies of MasterPass's payment calls and the details they carry, sent as JSON. */
data class BuyerDetails(
    val buyerId: String? = null, val name: String? = null, val surname: String? = null, val email: String? = null,
    val phone: String? = null, val address: String? = null, val city: String? = null, val country: String? = null,
)

data class BillDetails(
    val name: String? = null, val firstName: String? = null, val lastName: String? = null, val surname: String? = null,
    val phone: String? = null, val taxNumber: String? = null, val email: String? = null, val address: String? = null,
    val city: String? = null, val country: String? = null, val zipCode: String? = null, val isCorporate: Boolean = false,
)

data class DeliveryDetails(
    val name: String? = null, val firstName: String? = null, val lastName: String? = null, val company: String? = null,
    val surname: String? = null, val phone: String? = null, val address: String? = null, val city: String? = null,
    val country: String? = null, val zipCode: String? = null, val district: String? = null,
)

data class OtherDetails(val key: String?, val value: String?)

data class Reward(val type: String?, val amount: String?)

class CustomParameters
class MokaSubDealerDetails
class OrderDetails
class OrderProductsDetails
class SubMerchant
class Terminal

data class DirectPaymentRequest(
    val merchantId: Long, val userId: String?, val cvv: String?, val cardNumber: String, val userName: String?,
    val cardHolderName: String?, val expiryDate: String?, val orderNumber: String?, val orderAmount: String?,
    val orderComment: String?, val terminalGroupId: String?, val currencyCode: String?, val paymentType: String?,
    val uniqueId: String?, val installmentCount: Int?, val sourceChannel: String, val subMerchant: SubMerchant?,
    val rewards: ArrayList<Reward>?, val order: OrderDetails?, val authType: String?, val deviceId: String,
    val orderProductsDetails: OrderProductsDetails?, val buyerDetails: BuyerDetails?, val billDetails: BillDetails?,
    val deliveryDetails: DeliveryDetails?, val otherDetails: OtherDetails?, val secure3DModel: String?,
    val terminal: Terminal?, val customParameters: CustomParameters?, val header: HashMap<String, String>?,
)

data class PaymentRequest(
    val merchantId: Long, val userId: String?, val cvv: String?, val userName: String?, val orderNumber: String?,
    val orderAmount: String?, val orderComment: String?, val terminalGroupId: String?, val currencyCode: String?,
    val paymentType: String?, val uniqueId: String?, val installmentCount: Int?, val sourceChannel: String,
    val subMerchant: SubMerchant?, val rewards: ArrayList<Reward>?, val order: OrderDetails?, val authType: String?,
    val deviceId: String, val orderProductsDetails: OrderProductsDetails?, val buyerDetails: BuyerDetails?,
    val billDetails: BillDetails?, val deliveryDetails: DeliveryDetails?, val otherDetails: OtherDetails?,
    val secure3DModel: String?, val subDealerDetails: MokaSubDealerDetails?, val terminal: Terminal?,
    val customParameters: CustomParameters?, val header: HashMap<String, String>?,
)

data class PaymentQrRequest(
    val currencyCode: String?, val cvv: String?, val orderNo: String?, val phoneNumber: String?, val storeNo: String?,
    val customerId: String?, val cardHolderName: String?, val acquirerId: Int?, val amount: String?,
    val customerCardToken: String?, val uniqueId: String?, val sourceChannel: String, val posEntryMode: Int?,
    val posConditionMode: Int?, val forwardingInstitutionId: Int?, val orderNote: String?, val merchantId: Long,
    val cardAlias: String?, val header: HashMap<String, String>?,
)

data class RegisterAndPurchaseRequest(
    val merchantId: Long, val userId: String?, val accountKey: String?, val cvv: String?, val cardNumber: String,
    val userName: String?, val cardHolderName: String?, val expiryDate: String?, val oldPrice: String?,
    val orderComment: String?, val orderNumber: String?, val orderAmount: String?, val terminalGroupId: String?,
    val currencyCode: String?, val paymentType: String?, val uniqueId: String?, val installmentCount: Int?,
    val sourceChannel: String, val subMerchant: SubMerchant?, val rewards: ArrayList<Reward>?,
    val order: OrderDetails?, val authType: String?, val deviceId: String,
    val orderProductsDetails: OrderProductsDetails?, val buyerDetails: BuyerDetails?, val billDetails: BillDetails?,
    val deliveryDetails: DeliveryDetails?, val otherDetails: OtherDetails?, val secure3DModel: String?,
    val terminal: Terminal?, val rateCalculate: Boolean?, val customParameters: CustomParameters?,
    val customDirectPostHeader: HashMap<String, String>?,
)
