package state

import androidx.lifecycle.ViewModel
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.domain.model.SavedCard
import payment.intention.IntentionResponse

/**
 * The payment SDK's state shared by its screens (scoped to ObremexSdkActivity): the launch extras
 * and the retrieved payment intention with its amount and currency.
 */
class SharedStateViewModel : ViewModel() {
    var appLogo: Int = 0
    var appName: String? = null
    var showResultPage: Boolean = true

    /** The same launch extra under the name the pending screen reads it by. */
    val showPendingScreen: Boolean
        get() = showResultPage
    var savedCards: Array<SavedCard>? = null

    /** Whether the payment goes through the card screen, which sets it: only card payments show the success screen. */
    var isCreditCard: Boolean = false

    lateinit var intentionResponse: IntentionResponse
    var amount: Int = 0
    /** Unset until the intention is retrieved; PaymentMethodFragment checks for that. */
    lateinit var currency: String

    /** The amount (minor units) and logo under the names the screens' base reads them by. */
    var amountMinor: Int
        get() = amount
        set(value) {
            amount = value
        }
    val logo: Int
        get() = appLogo

    /** The app's name and logo under the names the Oblevia code screen's header reads them by. */
    val title: String?
        get() = appName
    val subtitle: Int
        get() = appLogo

    /** The same two under the names the Souhoola code screen's header reads them by. */
    val data: String?
        get() = appName
    val isBackable: Int
        get() = appLogo

    /** The intention under the name the screens read it by. */
    var retrieveIntentionResponse: IntentionResponse
        get() = intentionResponse
        set(value) {
            intentionResponse = value
        }

    /** The method the SDK opened by itself (the intention's only one), as the activity hands it to the payment sheet. */
    lateinit var selectedMethod: PaymentMethod

    /** This state, under the name the screens' header base reads it by. */
    fun currentState(): SharedStateViewModel = this

    /** The intention's cash method, if it offers one (the header base's check whether a lone method can be left). */
    fun findCashMethod(): CashMethod? =
        retrieveIntentionResponse.paymentMethods.firstOrNull { it.name == "cash" }?.let(::CashMethod)
}

/** The cash payment among the intention's methods. */
class CashMethod(val method: PaymentMethod)
