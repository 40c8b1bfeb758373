package app.giftcard3

import android.app.AlertDialog
import android.view.View
import app.giftcard.GiftCardListAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * What MyGiftCardFragment does with its view model's flows: kind 0 shows the cards state (the list,
 * or the no-card text when none is defined), kind 1 shows a one-time dialog (the delete question,
 * a status message). The continuation argument is unused.
 */
class CardFlowCollector(
    private val kind: Int,
    private val fragment: MyGiftCardFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val state = value as MyGiftCardState
            (fragment.binding.giftCardRecyclerView.adapter as GiftCardListAdapter?)?.submitList(state.giftCardList)
            fragment.binding.titleText.visibility = if (state.noGiftCardDefined) View.VISIBLE else View.GONE
            return
        }
        when (value) {
            is ShowDeleteDialog -> AlertDialog.Builder(fragment.requireContext())
                .setMessage(value.message)
                .setPositiveButton(value.positiveButtonText) { _, _ ->
                    fragment.viewModel.onEvent(OnDeleteGiftCard(value.giftCardItem))
                }
                .setNegativeButton(value.negativeButtonText, null)
                .show()
            is ShowStatusDialog -> AlertDialog.Builder(fragment.requireContext())
                .setIcon(value.icon)
                .setMessage(value.message)
                .setPositiveButton(value.buttonText, null)
                .show()
        }
    }
}
