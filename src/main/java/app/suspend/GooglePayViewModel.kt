/*
 * Runs a Google Pay checkout. `requestPayment` builds a payments client for the test or production
 * environment, serializes a payment-data request to JSON and starts loading it. Each completed
 * task is emitted on a shared flow, and `paymentErrors` filters the failed tasks out of it. When
 * the UI passes back the resulting `PaymentData`, `handlePaymentSuccess` pulls the token fields
 * out of its JSON and asks the repository to create an order. `googlePaymentMethod` must be set,
 * under any of its three names, before either call, or the lateinit access throws.
 */
package app.suspend

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.payment.card.OrderRepository
import app.ui.base.OmanNetOtpViewModelBase
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.google_pay.GooglePaymentDataRequest
import googlepay.GooglePayToken
import googlepay.IntermediateSigningKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GooglePayViewModel(private val stateHandle: OrderRepository) :
    OmanNetOtpViewModelBase() {
    lateinit var googlePaymentMethod: PaymentMethod
    private val mutablePaymentData = MutableStateFlow<PaymentData?>(null)
    val paymentData: StateFlow<PaymentData?> = mutablePaymentData
    /**
     * Starts true; `requestPayment` sets it false, and `payButtonEnabled` exposes it read-only.
     */
    val canRequestPayment = MutableStateFlow(true)
    /**
     * Emitted only from the completion listener in `requestPayment`, from a coroutine because
     * `emit` suspends.
     */
    private val taskEvents = MutableSharedFlow<Task<PaymentData>>()

    /** The completed payment-data requests, under the name the SDK's activity collects them by. */
    val paymentEvents: SharedFlow<Task<PaymentData>> = taskEvents

    /** Whether the pay button takes a tap (off while a request runs), as the home screen collects it. */
    val payButtonEnabled: StateFlow<Boolean> get() = canRequestPayment

    /** The failures of the payment-data requests, as the home screen collects them. */
    val paymentErrors: Flow<Exception?> = taskEvents.filter { !it.isSuccessful }.map { it.exception }

    /** The Google Pay method, under the names the activity and the home screen set it by. */
    var selectedPaymentMethod: PaymentMethod
        get() = googlePaymentMethod
        set(value) {
            googlePaymentMethod = value
        }
    var googlePayMethod: PaymentMethod
        get() = googlePaymentMethod
        set(value) {
            googlePaymentMethod = value
        }

    /**
     * Holds the `elapsedRealtime` milliseconds of the last accepted request, not of ignored ones,
     * so repeated taps cannot extend the wait.
     */
    private var lastRequestTime = 0L
    fun handlePaymentSuccess(paymentData: PaymentData) {
        try {
            // A missing key here or below throws `JSONException`, so no order is created and the
            // loading state is never raised.
            val paymentMethodData =
                JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val token = tokenizationData.optString("token")
            // The token is a JSON document stored as a string, so it is parsed again to reach its
            // fields.
            val tokenJsonObject = JSONObject(token.toString())
            val signature = tokenJsonObject.getString("signature")
            val signedMessage = JSONObject(token.toString()).getString("signedMessage")
            val protocolVersion = JSONObject(token.toString()).getString("protocolVersion")
            val signedKey = JSONObject(token.toString()).getJSONObject("intermediateSigningKey")
                .getString("signedKey")
            val signatures = JSONObject(token.toString()).getJSONObject("intermediateSigningKey")
                .getString("signatures")

            // `signatures` is read as one string and wrapped in a single-element list.
            val signatureList = listOf(signatures)

            val intermediateSigningKey =
                IntermediateSigningKey(signedKey = signedKey, signatures = signatureList)

            val googlePayToken = GooglePayToken(
                signature = signature,
                protocolVersion = protocolVersion,
                signedMessage = signedMessage,
                intermediateSigningKey = intermediateSigningKey
            )

            // Read before launching, so the coroutine uses the method selected at this moment.
            val googlePaymentKey = googlePaymentMethod.key
            val googlePaymentIntegrationId = googlePaymentMethod.integrationId

            // Raised before the repository call starts.
            loadingState.value = true
            viewModelScope.launch {
                stateHandle.createGoogleOrder(
                    signature,
                    googlePayToken,
                    googlePaymentKey,
                    googlePaymentIntegrationId
                )
            }
        } catch (e: JSONException) {
            Timber.tag("handlePaymentSuccess").e(e)
        }
    }

    fun requestPayment(requestCode: Int, context: Context) {
        // Ignores requests made within a second of the previous one.
        if (SystemClock.elapsedRealtime() - lastRequestTime < 1000) {
            return
        }
        lastRequestTime = SystemClock.elapsedRealtime()

        // Disables the button to prevent multiple clicks.
        canRequestPayment.value = false
        // The request code is stored into `amountMinor`, while the price below is read from
        // `amount`.
        amountMinor = requestCode

        // A method flagged live uses the production environment, and any other method uses the
        // test one.
        val paymentsClient =
            Wallet
                .getPaymentsClient(
                    context,
                    Wallet.WalletOptions.Builder().setEnvironment(
                        if (googlePaymentMethod.live)
                            WalletConstants.ENVIRONMENT_PRODUCTION
                        else WalletConstants.ENVIRONMENT_TEST
                    ).build()
                )
        val request = GooglePaymentDataRequest(
            merchantId = googlePaymentMethod.googleMerchantId,
            price = amount.toString(),
            currencyCode = googlePaymentMethod.currency
        )

        // Gson turns the request object into the JSON that `PaymentDataRequest.fromJson` parses.
        val requestString = Gson().toJson(request)
        val paymentDataRequest: PaymentDataRequest = PaymentDataRequest.fromJson(requestString)
        // Returns a `Task` that completes with the payment data or with the exception a failure
        // carries.
        val task = paymentsClient.loadPaymentData(paymentDataRequest)

        // taskEvents has no replay, so a result emitted while nothing is collecting is dropped.
        task.addOnCompleteListener { completedTask ->
            viewModelScope.launch { taskEvents.emit(completedTask) }
        }
    }
}
