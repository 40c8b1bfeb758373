package app.installment

import androidx.lifecycle.viewModelScope
import app.payment.card.CartRepository
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.domain.model.pay.BankInstallmentsBanksListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderViewModel
import ui.header.PostedResult

/** The bank installment screen's state: the banks that offer installments for the payment, and the loading flag. */
class BankInstallmentViewModel(val installmentRepository: CartRepository) : HeaderViewModel() {

    private val loadingFlow get() = loadingState
    val isLoading: StateFlow<Boolean> = loadingFlow

    /** The banks as the merged suspend block (SuspendBlock kind 4) posts them: the last answer. */
    val installmentResult = PostedResult()

    /** The plan chosen among the selected bank's; none until one is tapped, and a new bank clears it. */
    val plans = MutableStateFlow<Tenure?>(null)

    private val banksFlow = MutableStateFlow<BankInstallmentsBanksListResponse?>(null)
    /** The banks as the screen's banks collector (r_2 kind 1) takes them. */
    val banks: StateFlow<BankInstallmentsBanksListResponse?> = banksFlow

    /** Loads the banks for the payment [paymentToken]; a failure's text goes out as an event. */
    fun getBankInstallments(paymentToken: String) {
        viewModelScope.launch {
            loadingFlow.value = true
            try {
                // The answer's values in the response's order: discounts, the discount flag, the banks, the message.
                val dto = installmentRepository.bankInstallmentGetBanks(paymentToken)
                banksFlow.value = BankInstallmentsBanksListResponse(dto.discounts, dto.hasDiscount, dto.bankInstallments, dto.message)
            } catch (e: Exception) {
                emitEvent(e.message)
            } finally {
                loadingFlow.value = false
            }
        }
    }

    /** A failed request's text, as the merged suspend block reports it: out as an event. */
    fun showError(message: String?) {
        viewModelScope.launch { emitEvent(message) }
    }
}
