package app.payment.souhoola

import androidx.lifecycle.viewModelScope
import app.payment.card.ApiService2
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SelectTenureRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3UpdateDownPaymentRequest
import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3SelectTenureResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.Event
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.ApiResult
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.OTPConfirm
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel

/**
 * The Souhoola options screen's state: the installment plans (from the Souhoola screen, then after
 * each down payment), the plan chosen, the down payment typed, and the tenure chosen, which sends
 * the screen on to the summary.
 */
class SouhoolaOptionsViewModel(private val apiService: ApiService2) : HeaderViewModel() {

    val installmentPlans = MutableStateFlow<Souhoola3InstallmentPlansResponse?>(null)

    /** The plans under the name the options collector reads them by. */
    val options: StateFlow<Souhoola3InstallmentPlansResponse?>
        get() = installmentPlans

    /** The plan chosen in the grid (none after the down payment changed). */
    var selectedPlan: InstallmentsPlan? = null

    /** The down payment typed in the input field (its binding writes it). */
    @JvmField
    val inputState = MutableStateFlow<String?>(null)

    /** The tenure chosen; the screen moves on to the summary and clears it. */
    val navigationEvent = MutableStateFlow<Souhoola3SelectTenureResponse?>(null)
    val uiState: StateFlow<Souhoola3SelectTenureResponse?>
        get() = navigationEvent

    /** Messages to show, as string resources. */
    val effects: SharedFlow<Int?>
        get() = commands

    val isLoading: MutableStateFlow<Boolean>
        get() = loadingState

    private val maskNumberAnswers = MutableSharedFlow<Event<ApiResult<OTPConfirm>>>(replay = 1)
    private val otpAnswers = MutableSharedFlow<Event<ApiResult<Any?>>>(replay = 1)
    private val planAnswers = MutableSharedFlow<Event<ApiResult<Souhoola3InstallmentPlansResponse?>>>(replay = 1)

    val maskNumberResponse: SharedFlow<Event<ApiResult<OTPConfirm>>> = maskNumberAnswers
    val otpVerified: SharedFlow<Event<ApiResult<Any?>>> = otpAnswers

    /** The plans after a down payment change. */
    val response: SharedFlow<Event<ApiResult<Souhoola3InstallmentPlansResponse?>>> = planAnswers

    /** What the customer pays in all: the payment's amount. */
    fun totalAmount(): Double = amount

    /** Recomputes the plans of the payment [paymentToken] for the [downPayment] typed. */
    fun updateDownPayment(paymentToken: String, downPayment: Int) {
        launchRequest {
            val plans = apiService.souhoola3UpdateDownPayment(Souhoola3UpdateDownPaymentRequest(downPayment, paymentToken))
            installmentPlans.value = plans
            planAnswers.emit(Event(ApiResult.Success(plans)))
        }
    }

    /** Chooses the selected plan's tenure for the payment [paymentToken]. */
    fun selectTenure(paymentToken: String) {
        val plan = selectedPlan ?: return
        launchRequest {
            navigationEvent.value = apiService.souhoola3SelectTenure(Souhoola3SelectTenureRequest(paymentToken, plan.tenure))
        }
    }

    private fun launchRequest(block: suspend () -> Unit) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                block()
            } catch (e: Exception) {
                emitEvent(e.message)
            } finally {
                loadingState.value = false
            }
        }
    }
}
