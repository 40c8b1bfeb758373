package app.giftcard3

import com.belrator.android.R
import kotlin.coroutines.Continuation

/**
 * Loads the customer's gift cards into [GiftCardTransactionViewModel.viewStateFlow]: started on
 * the cards state's first collection (kind 1) and on each reload (kind 0); both load the same way.
 * A failed load with a message shows it in the status dialog.
 */
class LoadTransactionsCoroutine(
    private val viewModel: GiftCardTransactionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        val result = viewModel.resourceHelper.loadGiftCards()
        viewModel.viewStateFlow.value = MyGiftCardState(
            result.giftCards,
            result.giftCardHelpPurchasingLink,
            result.giftCards.isEmpty(),
        )
        if (!result.status && result.errorMessage.isNotEmpty()) {
            viewModel.effectsChannel.trySend(
                ShowStatusDialog(
                    R.drawable.ic_save_filter_error,
                    result.errorMessage,
                    viewModel.stringResourceManager.getString(R.string.okey),
                )
            )
        }
    }
}
