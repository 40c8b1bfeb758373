package app.cart

import android.view.View
import app.giftcard.GiftCardTransactionAdapter
import app.giftcard3.GiftCardTransactionFragment
import app.giftcard3.GiftCardTransactionState
import app.giftcard3.GiftCardTransactionViewModel
import app.giftcard3.LoadTransactionsCoroutine
import app.giftcard3.ShowStatusDialog
import com.belrator.android.R
import kotlin.coroutines.Continuation

/**
 * Merged coroutine bodies; [kind] selects the job:
 * 3 renders a [GiftCardTransactionState] on [GiftCardTransactionFragment] (the value collected);
 * 5 deletes the gift card [id] for [GiftCardTransactionViewModel], then loads the cards again;
 * 25 is the success step of the garment form's size search (app.bodysize.FindBodyLoadCollector 1):
 * the sizes found (the value) open the result.
 */
class StateMachineCoroutine(
    private val owner: Any,
    private val id: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    constructor(owner: Any, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(value: Any?) {
        when (kind) {
            3 -> renderTransactions(owner as GiftCardTransactionFragment, value as GiftCardTransactionState)
            5 -> deleteGiftCard(owner as GiftCardTransactionViewModel, id!!)
            25 -> (owner as app.findbody.form.ProductBodySizeViewModel).showResult(value)
        }
    }

    private fun renderTransactions(fragment: GiftCardTransactionFragment, state: GiftCardTransactionState) {
        val binding = fragment.binding
        binding.parentEmptyGiftCard.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
        binding.parentGiftCardTransaction.visibility = if (state.isEmpty) View.GONE else View.VISIBLE
        (binding.giftCardTransactionRecyclerView.adapter as? GiftCardTransactionAdapter)
            ?.submitList(state.giftCardTransactionList)
        binding.giftCardWalletInfoMessageText.text = state.giftCardMoneyInfo
        binding.myGiftCardWalletText.text = state.giftCardMoneyWalletString
        binding.refundWalletInfoMessageText.text = state.returnMoneyInfo
    }

    private suspend fun deleteGiftCard(viewModel: GiftCardTransactionViewModel, customerGiftCardId: Long) {
        val status = viewModel.resourceHelper.deleteGiftCard(customerGiftCardId)?.status
        if (status?.getCode() == 200) {
            LoadTransactionsCoroutine(viewModel, null, 0).invoke(null)
        } else {
            viewModel.effectsChannel.trySend(
                ShowStatusDialog(
                    R.drawable.ic_save_filter_error,
                    status?.getMessage().orEmpty(),
                    viewModel.stringResourceManager.getString(R.string.okey),
                )
            )
        }
    }
}
