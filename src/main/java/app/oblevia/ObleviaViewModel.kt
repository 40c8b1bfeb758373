package app.oblevia

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaInstallmentsRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaSource
import com.obremex.obremex_sdk.data.model.request.oblevia.PayObleviaRequest
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.InstallmentData
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.ObleviaInstallmentsResponse
import com.obremex.obremex_sdk.data.model.response.oblevia.pay.ObleviaPayDTO
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel
import ui.header.PostedResult

/**
 * The Oblevia screen's state: the installment plans of a payment method, the phone number's
 * check that enables the terms checkbox, and the payment with the chosen plan.
 */
class ObleviaViewModel(val obleviaRepository: CartRepository) : HeaderViewModel() {

    private val loadingFlow get() = loadingState
    val isLoading: StateFlow<Boolean> = loadingFlow

    /** The plans or offers as the merged suspend block (SuspendBlock kinds 13 and 14) posts them: the last answer. */
    val obleviaResult = PostedResult()

    private val installmentsFlow = MutableStateFlow<List<InstallmentData?>?>(null)
    val installments: StateFlow<List<InstallmentData?>?> = installmentsFlow

    private val enableFlow = MutableStateFlow(false)
    val isEnable: StateFlow<Boolean> = enableFlow

    /** The terms checkbox's state; the screen's layout binds it. */
    val checked = MutableStateFlow(false)

    /** The plan the user picked; the screen clears it on each new plan list. */
    val selectedInstallment = ObservableField<InstallmentData?>()

    private val errors = MutableSharedFlow<String?>()
    val errorFlow: SharedFlow<String?> = errors

    private val operationStart = MutableSharedFlow<ObleviaInstallmentsResponse?>()
    val operationStartFlow: SharedFlow<ObleviaInstallmentsResponse?> = operationStart

    private val operationSuccess = MutableSharedFlow<ObleviaPayDTO>()
    val operationSuccessFlow: SharedFlow<ObleviaPayDTO> = operationSuccess

    /** Builds the plan list's rows for the amount. */
    val installmentMapper = InstallmentMapper()

    fun isChecked(): Boolean = checked.value

    /** The part of the total paid up front, as the down payment field sets it; 0 until one is typed. */
    val downPayment = MutableStateFlow(0.0)

    /** The rest of the total after the down payment. */
    val remainingAmount = MutableStateFlow(0.0)

    /** The total to pay. */
    fun totalAmount(): Double = amount

    /** The checkbox is enabled only while the typed number is all digits and not empty. */
    fun validateBtn(number: String) {
        enableFlow.value = number.isNotEmpty() && number.all { it.isDigit() }
    }

    /** Loads the payment method's plans; a failure goes out as an error event. */
    fun getObleviaInstallments(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            loadingFlow.value = true
            try {
                val response = obleviaRepository.obleviaInstallments(
                    ObleviaInstallmentsRequest(paymentMethod.key, paymentMethod.integrationId)
                )
                installmentsFlow.value = response.installmentData
                operationStart.emit(response)
            } catch (e: Exception) {
                showError(e.message)
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /** Loads the plans of the offer [offerId] in place of the list; a failure goes out as an error event. */
    fun getObleviaOffers(paymentMethod: PaymentMethod, offerId: String?) {
        viewModelScope.launch {
            loadingFlow.value = true
            try {
                installmentsFlow.value = obleviaRepository.obleviaOffers(
                    com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaOffersRequest(paymentMethod.key, paymentMethod.integrationId, offerId)
                ).installmentData
            } catch (e: Exception) {
                showError(e.message)
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /** Pays with the chosen plan for the phone [number]; the result goes to the OTP step. */
    suspend fun payWithOblevia(paymentMethod: PaymentMethod, number: String) {
        loadingFlow.value = true
        try {
            val plan = selectedInstallment.get()
            val source = ObleviaSource(
                identifier = number,
                tenure = plan?.months?.toString(),
                selectedPlan = plan?.id?.toString(),
                downPayment = java.math.BigDecimal.valueOf(downPayment.value).stripTrailingZeros().toPlainString()
            )
            operationSuccess.emit(obleviaRepository.obleviaPay(PayObleviaRequest(paymentMethod.key, source)))
        } catch (e: Exception) {
            showError(e.message)
        } finally {
            loadingFlow.value = false
        }
    }

    /** Sends [message] to the screen's error handling (the fail screen). */
    fun showError(message: String?) {
        viewModelScope.launch { errors.emit(message) }
    }
}
