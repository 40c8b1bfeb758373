// Stand-in for the network layer of the MasterPass Türkiye payment SDK
// (pseudonymized as com.mirovia), which no registry serves. MasterPass's servers can't be reached
// from this machine: while the setting shop.api.url points at the API stand-in server, an account's
// access (its saved cards), a payment with a saved card, a card added, its registration completed and
// the one-time code verified go to that server's masterpass/ endpoints
// (stubs/server/endpoints/MasterPassEndpoints.kt), which answer from its data; every other call, or
// any call without the setting, is answered with an error.
package core

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.models.account.CardResponse
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.validateflow.VerifyResponse
import com.mirovia.turkiye.utils.AppUtils
import com.mirovia.turkiye.models.payment.PaymentResponse
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MasterPassTextHelper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import server.ApiServer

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

/**
 * Sends a call to MasterPass: the account access and the payment go to the API stand-in server (the
 * token and the header data as headers, the body as JSON), whose answer is read as the call's
 * response model; every other call fails, as MasterPass can't be reached.
 */
class ApiClient {
    private val http = OkHttpClient()

    /** The calls that the API stand-in server answers, with the model of their answers. */
    private val answers = mapOf(
        BasketSessionContext.ACCOUNT_ACCESS.path to CardResponse::class.java,
        BasketSessionContext.PAYMENT.path to PaymentResponse::class.java,
        BasketSessionContext.ADD_CARD.path to GeneralAccountResponse::class.java,
        BasketSessionContext.COMPLETE_REGISTRATION.path to GeneralAccountResponse::class.java,
        BasketSessionContext.VERIFY.path to VerifyResponse::class.java,
    )

    fun send(
        endpoint: Endpoint,
        headers: HashMap<String, Any>?,
        body: String?,
        callback: (MPResponse?, ServiceError?) -> Unit,
    ) {
        val base = System.getProperty(ApiServer.SETTING)?.toHttpUrlOrNull()
        val answer = answers[endpoint.path]
        if (base == null || answer == null) {
            Loggable.pushLog("MasterPass ${endpoint.path}: no MasterPass service on this machine")
            return callback(null, ServiceError(MPError.HttpStatusNotSuccess, "MasterPass is not reachable"))
        }
        val request = Request.Builder().url(base.resolve("masterpass/${endpoint.path}")!!)
            .header("Authorization", MasterPass.tokenAuthorization)
            .apply { headers?.forEach { (name, value) -> header(name, value.toString()) } }
            .post(body.orEmpty().toRequestBody("application/json".toMediaType()))
            .build()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                callback(null, ServiceError(MPError.HttpStatusNotSuccess, e.message))

            override fun onResponse(call: Call, response: Response) = response.use {
                val text = it.body?.string().orEmpty()
                if (it.isSuccessful) {
                    // An answer that asks for a one-time code carries the token that the code's check sends back.
                    val result = Gson().fromJson(text, answer)
                    if (result is GeneralAccountResponse && result.responseCode == "5001") {
                        AppUtils.clientToken = result.token
                        AppUtils.referenceToken = result.token
                    }
                    callback(MPResponse(result), null)
                }
                else callback(null, ServiceError(MPError.HttpStatusNotSuccess, JsonParser.parseString(text).asJsonObject["responseDesc"]?.asString))
            }
        })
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
