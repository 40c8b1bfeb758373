package app.checkout6

import androidx.lifecycle.viewModelScope
import app.serializer.CompleteObreMexRequest
import corvus.CompleteCorvusRequest
import com.zendemex.sdk.enums.Currency
import com.zendemex.sdk.enums.Language
import com.zendemex.sdk.models.Checkout
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import mapper.CheckoutMapper
import paymentrequest.PaymentCreateRequest
import scope.CheckoutErrorType

/** The payment providers whose SDK a payment method names in its subPaymentType. */
internal const val SDK_OBREMEX = "OBREMEX"
internal const val SDK_CORVUS = "CORVUS"

/**
 * Completes the order with the payment SDK that the chosen payment method names: the server
 * creates the order's payment with that provider, and its answer opens the SDK (InitObreMexSdk,
 * CreateCorvusSdk); a refusal shows the server's message. False, and nothing sent, for a method of
 * no SDK.
 */
internal fun CheckoutViewModel.payBySdk(): Boolean {
    val service = checkoutService
    val sdk = checkoutState.value.paymentTypeObject.subPaymentType
    if (service == null || (sdk != SDK_OBREMEX && sdk != SDK_CORVUS)) return false
    viewModelScope.launch {
        try {
            if (sdk == SDK_OBREMEX) {
                val answer = service.createObremex(PaymentCreateRequest()).body()
                if (answer?.status?.getCode() != 200) return@launch showError(answer?.status?.getMessage())
                uiEventChannel.trySend(InitObreMexSdk(answer.publicKey.orEmpty(), answer.clientSecret.orEmpty()))
            } else {
                val order = CheckoutMapper.toCreateCorvusModel(service.createCorvus(PaymentCreateRequest()).body())
                if (order.signature.isBlank()) return@launch showError(null)
                val checkout = Checkout(
                    orderId = order.orderNumber,
                    cart = order.cart,
                    signature = order.signature,
                    version = order.version,
                    storeId = order.storeId.toInt(),
                    language = Language.values().firstOrNull { it.lang == order.language } ?: Language.EN,
                    currency = Currency.values().firstOrNull { it.code == order.currency } ?: Currency.EUR,
                    amount = order.amount,
                    requireComplete = order.requireComplete,
                )
                checkoutState.value = checkoutState.value.copy(corvusCheckout = checkout)
                uiEventChannel.trySend(CreateCorvusSdk(checkout, order.envInfo))
            }
        } catch (e: Exception) {
            showError(e.message)
        }
    }
    return true
}

/**
 * The wallet's answer, as MainActivity posts it from the web checkout's result: a paid order is
 * completed with the server (its number, signature and language, and the checkout's addresses),
 * whose refusal shows its message; a refused payment shows the checkout's error; a checkout that
 * the customer left changes nothing.
 */
internal fun CheckoutViewModel.onWalletResult(result: CheckoutErrorType) {
    val state = checkoutState.value
    val order = state.corvusCheckout ?: return
    when (result) {
        CheckoutErrorType.SUCCESS -> viewModelScope.launch {
            try {
                val answer = checkoutService?.completeCorvus(
                    CompleteCorvusRequest(
                        orderNumber = order.orderId,
                        signature = order.signature,
                        language = order.language.lang,
                        shippingAddressId = state.shippingAddressId,
                        billingAddressId = state.invoiceAddressId,
                    )
                )?.body()
                val status = answer?.status
                if (status?.getCode() != 200) showError(status?.getMessage())
            } catch (e: Exception) {
                showError(e.message)
            }
        }
        CheckoutErrorType.FAILURE -> showError(null)
        CheckoutErrorType.ABORTED -> Unit
    }
}

/**
 * The card SDK's answer for a paid payment (its result listener hands it over as CompleteObreMex):
 * the transaction's fields, under the answer's own keys, complete the order with the server, and
 * the order confirmation opens as completeOrder opens it; a refusal shows the server's message.
 * A payment that is still pending (the SDK's pending screen closed) shows the SDK's message.
 */
internal fun CheckoutViewModel.completeObreMex(answer: Map<*, *>) {
    // A payment still pending places no order: the SDK's message about it shows.
    if (answer["pending"].toString() == "true") return showError(answer["data.message"]?.toString())
    val request = try {
        // The answer's JSON numbers come as doubles: whole ones are sent as the integers they were.
        val fields = answer.entries.associate { (key, value) ->
            key.toString() to JsonPrimitive(if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value?.toString())
        }
        Json { ignoreUnknownKeys = true }.decodeFromJsonElement(CompleteObreMexRequest.serializer(), JsonObject(fields))
    } catch (e: Exception) {
        return showError(e.message)
    }
    completeOrder { service, _ -> service.completeObremex(request) }
}
