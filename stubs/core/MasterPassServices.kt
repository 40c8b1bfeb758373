// Stand-in for the network layer of the MasterPass Türkiye payment SDK
// (pseudonymized as com.mirovia), which no registry serves. MasterPass's servers can't be reached
// from this machine: every call is answered with an error, so no card is ever added or charged.
package core

import com.google.gson.Gson
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MasterPassTextHelper

/** The authorization that an endpoint sends. */
class EndpointAuth(var token: String = "")

/** One MasterPass service call, by its path. */
class Endpoint(val path: String) {
    val auth = EndpointAuth()
}

/** The MasterPass calls that the SDK makes. */
object BasketSessionContext {
    val ACCOUNT_ACCESS = Endpoint("account/accountAccess")
    val ADD_CARD = Endpoint("account/addCard")
    val ADD_USER_ID = Endpoint("account/addUserId")
    val COMPLETE_REGISTRATION = Endpoint("account/completeRegistration")
    val LINK_TO_MERCHANT = Endpoint("account/linkToMerchant")
    val RECURRING_ORDER_DELETE = Endpoint("account/recurringOrderDelete")
    val RECURRING_ORDER_REGISTER = Endpoint("account/recurringOrderRegister")
    val RECURRING_ORDER_UPDATE = Endpoint("account/recurringOrderUpdate")
    val REMOVE_CARD = Endpoint("account/removeCard")
    val UPDATE_USER_ID = Endpoint("account/updateUserId")
    val UPDATE_USER_MSISDN = Endpoint("account/updateUserMsisdn")
    val LOAN_URL = Endpoint("loan/loanUrl")
    val MONEY_SEND = Endpoint("moneysend/moneySend")
    val DIRECT_PAYMENT = Endpoint("payment/directPayment")
    val PAYMENT = Endpoint("payment/payment")
    val QR_PAYMENT = Endpoint("payment/qrPayment")
    val REGISTER_AND_PURCHASE = Endpoint("payment/registerAndPurchase")
    val RESEND_OTP = Endpoint("validate/resendOtp")
    val VERIFY = Endpoint("validate/verify")
}

/** Sends a call to MasterPass; here every call fails, as MasterPass can't be reached. */
class ApiClient {
    fun send(
        endpoint: Endpoint,
        headers: HashMap<String, Any>?,
        body: String?,
        callback: (MPResponse?, ServiceError?) -> Unit,
    ) {
        Loggable.pushLog("MasterPass ${endpoint.path}: no MasterPass service on this machine")
        callback(null, ServiceError(MPError.HttpStatusNotSuccess, "MasterPass is not reachable"))
    }
}

/** What each group of calls uses: the client, the JSON writer and the secure-text reader. */
abstract class MasterPassService {
    val apiClient = ApiClient()
    val gson = Gson()
    val textHelper = MasterPassTextHelper()
}

object AccountServices : MasterPassService()
object PaymentServices : MasterPassService()
object LoanServices : MasterPassService()
object MoneySendServices : MasterPassService()
object ValidateServices : MasterPassService()
