/*
 * Runs one suspending cart store call chosen by mark and returns its result untyped. Marks 0 and 1
 * fetch card images and the GSM operator code. Mark 2 and every other value create a card from the
 * current MasterPass card state. The two card branches differ only in passing mpCard or mpCardCVV
 * as the second argument.
 */
package app.checkout6

import com.mirovia.turkiye.models.payment.Reward

/**
 * Runs the cart store call selected by [mark].
 */
class CheckoutPaymentCoroutine(
    val viewModel: CheckoutViewModel,
    val mark: Int
) {
    suspend operator fun invoke(): Any? = when (mark) {
        0 -> viewModel.cartStore.getCardImages()

        1 -> viewModel.cartStore.getGsmOperatorCode()

        2 -> {
            // The reward list is always built, but it reaches createCard only when
            // isCardPointUsedChecked is true; otherwise null is passed. Each amount is multiplied
            // by 100 before it goes through iw0.a.p and toString, so a point amount of 12.5 enters
            // iw0.a.p as 1250.
            val rewardList = arrayListOf(
                Reward(
                    viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.cardPointUIModel.type,
                    iw0.a.p(viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.cardPointUIModel.amount.times(100))
                        .toString()
                )
            )
            // The arguments are, in order: the owner input, the card, the scaled installment
            // amount, a null, the installment count, and the rewards or null.
            viewModel.cartStore.createCard(
                viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.cardOwnerInput,
                viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.mpCard,
                iw0.a.p(
                    viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.selectedInstallment.amount.times(
                        100
                    )
                )
                    .toString(),
                null,
                viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.selectedInstallment.numberOfInstallments,
                if (viewModel.checkoutState.value.masterPassCreditCardUIModel.isCardPointUsedChecked) rewardList else null
            )
        }

        else -> {
            val rewardList = arrayListOf(
                Reward(
                    viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.cardPointUIModel.type,
                    iw0.a.p(viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.cardPointUIModel.amount.times(100))
                        .toString()
                )
            )
            viewModel.cartStore.createCard(
                viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.cardOwnerInput,
                viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.mpCardCVV,
                iw0.a.p(
                    viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.selectedInstallment.amount.times(
                        100
                    )
                )
                    .toString(),
                null,
                viewModel.checkoutStateFlow.value.masterPassCreditCardUIModel.selectedInstallment.numberOfInstallments,
                if (viewModel.checkoutState.value.masterPassCreditCardUIModel.isCardPointUsedChecked) rewardList else null
            )
        }
    }
}
