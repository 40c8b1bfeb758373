// Stand-in for the network layer and card checks of the MasterPass Türkiye payment SDK
// (pseudonymized as com.mirovia), which no registry serves. MasterPass's servers can't be reached
// from this machine: every call is answered with an error, so no card is ever added or charged.
package core

import com.google.gson.Gson
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MasterPassTextHelper
import com.mirovia.turkiye.view.MPTextType
import java.util.Calendar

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

/** A check that passed. */
class MSuccess

/** A check that failed with [mpError]. */
class MFailed(val mpError: MPError)

/**
 * Checks a card before it is sent: a card number that passes the Luhn check, a security code of 3
 * or 4 digits when there is one, an expiry date (YYMM) that is not past, and a ticked terms box
 * when the form has one.
 */
fun validate(card: MPCard): Any {
    val number = card.cardNo
    if (number.type != MPTextType.CARDNUMBER) return MFailed(MPError.WrongEditTextType)
    if (number.rawText().isEmpty()) return MFailed(MPError.CardNoEmpty)
    if (!number.validate()) return MFailed(MPError.CardNoWrong)
    card.cvv?.let { if (!it.validate()) return MFailed(MPError.CvvInvalid) }
    if (!isValidExpiry(card.date)) return MFailed(MPError.WrongExpiryDate)
    card.checkBox?.let { if (!it.isChecked) return MFailed(MPError.CheckboxNotSelected) }
    return MSuccess()
}

private fun isValidExpiry(date: String?, now: Calendar = Calendar.getInstance()): Boolean {
    if (date == null || date.length != 4 || !date.all { it.isDigit() }) return false
    val year = 2000 + date.substring(0, 2).toInt()
    val month = date.substring(2).toInt()
    if (month !in 1..12) return false
    val thisYear = now.get(Calendar.YEAR)
    return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
}
