/*
 * Submits a completed card payment. submit reads the current credit card state from the view model
 * and converts the chosen installment amount and the reward amount into whole minor-unit strings.
 * It then runs a PaymentCoroutine block in the cart store's scope context through withContext and
 * returns whatever that block yields.
 */
package app.checkout6

import accounts.flow.PaymentCoroutine
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.mirovia.turkiye.models.payment.Reward
import kotlin.math.roundToLong
import kotlinx.coroutines.withContext

class PaymentCompleteSubmitter(
    private val variant: Int,
    private val viewModel: CheckoutViewModel,
    private val paymentCompleteModel: PaymentCompleteUiModel
) {
    suspend fun submit(): Any? {
        val state = viewModel.checkoutStateFlow.state.value.creditCardState
        val cartStore = viewModel.cartStore

        val selectedBankAlias = state.selectedBankAlias
        val installment = state.selectedInstallment

        // The amount is multiplied by 100 and rounded, so 12.5 becomes "1250" and 149.995 becomes
        // "15000".
        val amount = (installment.amount * 100).roundToLong().toString()

        val description = paymentCompleteModel.oid
        val numberOfInstallments = installment.numberOfInstallments

        val extraParams = arrayListOf(
            Reward(
                state.mpMoney.rewardName,
                (state.mpMoney.amount * 100).roundToLong().toString()
            )
        )

        // The reward list is sent only when card points are in use; otherwise extraParams is
        // passed as null.
        val paramsList = if (viewModel.checkoutState.value.creditCardState.isCardPointUsed) {
            extraParams
        } else {
            null
        }

        // A variant of 0 sends mpCard and any other variant sends mpText. The same variant is also
        // passed on to PaymentCoroutine.
        val cardReference = if (variant == 0) state.mpCard else state.mpText
        val orderRef = paymentCompleteModel.additionalParametersAsJson

        return withContext(cartStore.scope, PaymentCoroutine(
            variant = variant,
            orderRef = orderRef,
            cartStore = cartStore,
            cardReference = cardReference,
            state = selectedBankAlias,
            amount = amount,
            description = description,
            installments = numberOfInstallments,
            extraParams = paramsList
        ))
    }
}
